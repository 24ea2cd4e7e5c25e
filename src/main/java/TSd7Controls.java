/*
 * Offers three radio checkboxes for the delta/B range and forwards the choice to the canvas.
 * Selecting a box maps its label to index 0, 1 or 2 and calls redraw, which resets the canvas
 * range and repaints.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TSd7Controls extends Panel implements ItemListener {
	TextField s,e;
	TSd7Canvas canvas;
	/**
	 * Index last sent to the canvas, starting at 0 to match the preselected 0–20 box.
	 */
	int range;
	public TSd7Controls(TSd7Canvas c) {
		canvas = c;
		range = 0;
		CheckboxGroup gs = new CheckboxGroup();
		Checkbox sc0,sc1,sc2;
	    // All three boxes share one group, so exactly one is selected.
	    add(sc0 = new Checkbox("0-20",gs,true));
	    sc0.addItemListener(this);
	    add(sc1 = new Checkbox("0-10",gs,false));
	    sc1.addItemListener(this);
	    add(sc2 = new Checkbox("10-20",gs,false));
	    sc2.addItemListener(this);
	}  // end constructor 
	/**
	 * A label matching none of the three leaves range and the canvas unchanged.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() instanceof Checkbox) {
		    if (((Checkbox)e.getItemSelectable()).getLabel() == "0-20") {
				range = 0;
				canvas.redraw(range);
		    }
		    else if (((Checkbox)e.getItemSelectable()).getLabel() == "0-10") {
				range = 1;
				canvas.redraw(range);
		    }
		    else if (((Checkbox)e.getItemSelectable()).getLabel() == "10-20") {
				range = 2;
				canvas.redraw(range);
		    }
		}
	}
}
