/*
 * Plots twelve curves, each computed by a static TanSugd7 Calc method, as E/B against delta/B on a
 * gridded plot, and shows every curve's value at a clicked position. redraw sets the delta/B range
 * and repaints, and paint draws through displayGraph, which recomputes the origin and scales, then
 * draws the axes, grid, curves and labels. A mouse release inside the range stores deltaB,
 * evaluates all curves there into fields, sets mouseOn and repaints. The next paint draws a
 * vertical marker and the value readout, then clears mouseOn, so a later repaint without a new
 * click drops the readout.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TSd7Canvas extends Canvas implements MouseListener {
	/**
	 * Scratch value reused for each curve evaluation in displayGraph.
	 */
	double y;
	/**
	 * Pixel origins of the plot and the readout area, recomputed on every paint; drawXtoY and
	 * mouseReleased rely on bottomLeft.
	 */
	Point bottomLeft;
	Point btmLeft;
	/**
	 * Plotted delta/B range, set by redraw.
	 */
	int start_x;
	int end_x;
	/**
	 * Selected range index; only 0 shows the term labels.
	 */
	int lrange;
	int x;
	int hlines,vlines;
	int gx;                              // scaled delta/B
	/**
	 * deltaB is the clicked position in delta/B units; xScale and yScale are pixels per unit,
	 * recomputed on each paint.
	 */
	double deltaB,xScale,yScale;

	boolean mouseOn; // set by the mouse release

	double x1,y1,y2,y3,ratio21,ratio31,ratio32;  // values at the mouse position
	double f1,f2,f3,f4,f5,f6,f7,f8,f9;

	Font fb = new Font("Arial",Font.BOLD,14);
	Font f = new Font("Courier",Font.PLAIN,12);

	Color dkgreen = new Color(142,244,108);     // 3F
	Color gold = new Color(191,139,32);         // 2H(T1g)
	Color ltgrey = new Color(233,233,233);      // for the grid lines

	Color teal = new Color(168,207,251);        // for f1(T2g)
	Color purple = new Color(192,12,255);       // for f7(A1g)
	Color lgreen = new Color(82,179,53);        // for f5(T1g)
	Color dgreen = new Color(0,128,64);         // for f8(T2g)
	Color yellow = new Color(240,240,0);        // for f9(T1g)
	Color copper = new Color(179,100,13);       // for f6(Eg)

	/**
	 * Plot area with origin pixel (50,320), 400 wide and 310 tall; readout text starts at x 450.
	 */
	Rectangle graphRec = new Rectangle(50,10,400,310);
	Rectangle outPRec = new Rectangle(450,10,495,210);

	public TSd7Canvas() {
		setBackground(Color.white);
		start_x = 0;
		end_x = 20;
		hlines = 10;
		vlines = 10;
		addMouseListener(this);
		mouseOn = false;
	}

	public void paint(Graphics g) {
		g.setColor(getForeground());
		g.setPaintMode();
		drawDiagram(g); 
	}

	/**
	 * Index 0 gives 0–20, 1 gives 0–10 and 2 gives 10–20; any other index keeps the current range
	 * but still repaints.
	 */
	public void redraw(int currentRange) {
		switch (currentRange) {
		  case 0: start_x = 0;
				  end_x = 20;
				  lrange = 0;
			      break;
		  case 1: start_x = 0;
				  end_x = 10;
				  lrange = 1;
			      break;
		  case 2: start_x = 10;
				  end_x = 20;
				  lrange = 2;
			      break;
		}
		repaint();
	}

	private void drawDiagram(Graphics g) {
		displayGraph(g);
	}

	private void displayGraph(Graphics g) {

		Graphics2D g2 = (Graphics2D) g; // make g2 behave like Graphics2D
		BasicStroke fat = new BasicStroke(2.0f);
		BasicStroke thin = new BasicStroke(1.0f);
		BasicStroke dash = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,
		    BasicStroke.JOIN_BEVEL,0,new float[]{6,6},0);
	
		g2.clearRect(70,10,495,310);  // clear the previous graph
		g2.setColor(Color.black);

		bottomLeft = new Point(graphRec.x,graphRec.y + graphRec.height);
		btmLeft  = new Point(outPRec.x,outPRec.y + outPRec.height);
	
		// horizontal line

		g2.drawLine(bottomLeft.x,bottomLeft.y,
			bottomLeft.x + graphRec.width, bottomLeft.y);

		// this draws a vertical line

		g2.drawLine(bottomLeft.x,bottomLeft.y,
			bottomLeft.x,graphRec.y);
			
		// For example, range 0–20 gives 400/20 = 20 pixels per unit, and 0–10 gives 40.
		xScale = graphRec.width/(double)(end_x - start_x);
			
		// The P2T1g value at end_x sets the vertical scale, so that curve's end point maps to the
		// top edge.
		double yMax = TanSugd7.CalcP2T1g(end_x);
		yScale = graphRec.height/yMax;

		// make an array for each line that will be graphed

		int[] f3t2gX = {bottomLeft.x};
		// Each one-element array holds a curve's previous pixel; drawXtoY draws from it and
		// overwrites it, acting as a pen position.
		int[] p3t1gX = {bottomLeft.x};
		int[] f3a2gX = {bottomLeft.x};
		int[] g2egX = {bottomLeft.x};
		int[] g2t1gX = {bottomLeft.x};
		int[] h2t1gX = {bottomLeft.x};
		int[] g2a1gX = {bottomLeft.x};
		int[] h2egX = {bottomLeft.x};
		int[] h2t2gX = {bottomLeft.x};
		int[] h2t1gbX = {bottomLeft.x};
		int[] d2t2gX = {bottomLeft.x};
		int[] p2t1gX = {bottomLeft.x};

		// Starting points are the curves at start_x, so the first segment drawn in the loop has
		// zero length.
		int[] f3t2gY = {(int)(bottomLeft.y - TanSugd7.CalcF3T2g(start_x)*yScale)};
		y = TanSugd7.CalcP3T1g(start_x); 
		int[] p3t1gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcF3A2g(start_x); 
		int[] f3a2gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcG2T1g(start_x); 
		int[] g2t1gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcG2Eg(start_x); 
		int[] g2egY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcG2A1g(start_x); 
		int[] g2a1gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcH2T1g(start_x); 
		int[] h2t1gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcH2Eg(start_x); 
		int[] h2egY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcH2T2g(start_x); 
		int[] h2t2gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcH2T1gb(start_x); 
		int[] h2t1gbY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcD2T2g(start_x); 
		int[] d2t2gY = {(int)(bottomLeft.y - y*yScale)};
		y = TanSugd7.CalcP2T1g(start_x); 
		int[] p2t1gY = {(int)(bottomLeft.y - y*yScale)};
	
		// Integer steps: 310/10 = 31 and 400/10 = 40 pixels.
		int hStep = graphRec.height/hlines;
		int vStep = graphRec.width/vlines;
		g2.setColor(ltgrey);
		g2.setStroke(thin);

		for (int k = 1; k <= hlines; k++) {
			g2.drawLine(bottomLeft.x,bottomLeft.y-k*hStep,
				bottomLeft.x + graphRec.width,bottomLeft.y-k*hStep);
		}
		for (int k = 1; k <= vlines; k++) {
			g2.drawLine(bottomLeft.x+k*vStep,bottomLeft.y,
				bottomLeft.x+k*vStep,bottomLeft.y-graphRec.height);
		}

		// One point per whole unit: 21 points for 0–20, 11 for 0–10 or 10–20.
		for (x = start_x;x <= end_x;x++) {
			g2.setStroke(fat);
			g2.setColor(Color.red);
			y = TanSugd7.CalcF3T2g(x); 
			drawXtoY(x,y,f3t2gX,f3t2gY,g);
			g2.setColor(Color.blue);
			y = TanSugd7.CalcP3T1g(x); 
			drawXtoY(x,y,p3t1gX,p3t1gY,g);
			g2.setColor(dkgreen);
			y = TanSugd7.CalcF3A2g(x); 
			drawXtoY(x,y,f3a2gX,f3a2gY,g);
			// The stroke stays dashed for the remaining nine curves until the labels reset it.
			g2.setStroke(dash);

			g2.setColor(teal);
			y = TanSugd7.CalcG2Eg(x); 
			drawXtoY(x,y,g2egX,g2egY,g);
			g2.setColor(Color.orange);
			y = TanSugd7.CalcG2T1g(x); 
			drawXtoY(x,y,g2t1gX,g2t1gY,g);
			g2.setColor(gold);
			y = TanSugd7.CalcH2T1g(x); 
			drawXtoY(x,y,h2t1gX,h2t1gY,g);
			g2.setColor(Color.gray);
			y = TanSugd7.CalcG2A1g(x); 
			drawXtoY(x,y,g2a1gX,g2a1gY,g);
			g2.setColor(lgreen);
			y = TanSugd7.CalcH2T2g(x); 
			drawXtoY(x,y,h2t2gX,h2t2gY,g);
			g2.setColor(copper);
			y = TanSugd7.CalcH2T1gb(x); 
			drawXtoY(x,y,h2t1gbX,h2t1gbY,g);
			g2.setColor(purple);
			y = TanSugd7.CalcH2Eg(x); 
			drawXtoY(x,y,h2egX,h2egY,g);
			g2.setColor(dgreen);
			y = TanSugd7.CalcD2T2g(x); 
			drawXtoY(x,y,d2t2gX,d2t2gY,g);
			g2.setColor(yellow);
			y = TanSugd7.CalcP2T1g(x); 
			drawXtoY(x,y,p2t1gX,p2t1gY,g);
		}

		//  Label the Graph
	
		g2.setStroke(thin); 
		g2.setColor(Color.black);
		g2.setFont(fb);
		int x = bottomLeft.x;
		int y = bottomLeft.y;
		g2.drawString(""+start_x, x, y + 15);
		g2.drawString("delta/B", x+170, y + 15);
		g2.drawString("C/B=4.63", x+345, y + 30);
		// End label placed at pixel 400 + 35 = 435.
		g2.drawString(""+end_x, graphRec.width+35, y + 15);
		g2.drawString("E/B", x - 35, graphRec.y + 100);

		// term labels at the left end of the full range

		if (lrange == 0) {
			// Fixed pixel offsets match the curve starts only for the full range.
			g2.drawString("3F", x - 25, graphRec.y + 315);
			g2.drawString("3P", x - 25, graphRec.y + 225);
			g2.drawString("2G", x - 25, graphRec.y + 200);
			g2.drawString("2H", x - 25, graphRec.y + 180);
			g2.drawString("2P", x - 25, graphRec.y + 165);
			g2.drawString("2D", x - 25, graphRec.y + 150);
		}

		if (mouseOn) {
			g2.setColor(Color.black);
			// Inverse of the mapping in mouseReleased; for range 0–20 and deltaB 5, gx = 5·20 + 50
			// = 150.
			gx = (int)((deltaB-start_x)*xScale + bottomLeft.x);  
			g2.drawLine(gx,bottomLeft.y,gx,graphRec.y);
			g2.setFont(f);
			g2.drawString("delta/B'   "+toThreePlaces(deltaB),outPRec.x,outPRec.y+15);
			g2.setColor(Color.red);
			g2.drawString("v1(T2g)/B' "+toThreePlaces(y1),outPRec.x,outPRec.y+28);
			if (deltaB < 13.5) {    // v2 and v3 swap order above this value
				g2.setColor(dkgreen);
				// Below the swap point the A2g value is shown as v2 and its ratio to v1 is
				// ratio31; above it the T1g value and ratio21 are used.
				g2.drawString("v2(A2g)/B' "+toThreePlaces(y3),outPRec.x,outPRec.y+43);
				g2.setColor(Color.blue);
				g2.drawString("v3(T1g)/B' "+toThreePlaces(y2),outPRec.x,outPRec.y+56);
				g2.setColor(Color.black);
				g2.drawString("ratio v2/v1 "+toThreePlaces(ratio31),outPRec.x,outPRec.y+70);
			}
			else {
				g2.setColor(Color.blue);
				g2.drawString("v2(T1g)/B' "+toThreePlaces(y2),outPRec.x,outPRec.y+43);
				g2.setColor(dkgreen);
				g2.drawString("v3(A2g)/B' "+toThreePlaces(y3),outPRec.x,outPRec.y+56);
				g2.setColor(Color.black);
				g2.drawString("ratio v2/v1 "+toThreePlaces(ratio21),outPRec.x,outPRec.y+70);
			}
			g2.setColor(teal);
			g2.drawString("f1(T2g)/B' "+toThreePlaces(f1),outPRec.x,outPRec.y+83);
			g2.setColor(Color.orange);
			g2.drawString("f2 (Eg)/B' "+toThreePlaces(f2),outPRec.x,outPRec.y+98);
			g2.setColor(gold);
			g2.drawString("f3(A1g)/B' "+toThreePlaces(f3),outPRec.x,outPRec.y+113);
			g2.setColor(Color.gray);
			g2.drawString("f4(T2g)/B' "+toThreePlaces(f4),outPRec.x,outPRec.y+128);
			g2.setColor(lgreen);
			g2.drawString("f5(T1g)/B' "+toThreePlaces(f5),outPRec.x,outPRec.y+143);
			g2.setColor(copper);
			g2.drawString("f6 (Eg)/B' "+toThreePlaces(f6),outPRec.x,outPRec.y+158);
			g2.setColor(purple);
			g2.drawString("f7(A1g)/B' "+toThreePlaces(f7),outPRec.x,outPRec.y+173);
			g2.setColor(dgreen);
			g2.drawString("f8(T2g)/B' "+toThreePlaces(f8),outPRec.x,outPRec.y+188);
			g2.setColor(yellow);
			g2.drawString("f9(T1g)/B' "+toThreePlaces(f9),outPRec.x,outPRec.y+203);

			// Clearing here means the readout appears only on the paint that follows a click.
			mouseOn = false;
		}
	}

	/**
	 * For example, 2.5 gives n = 2500 and "2.500"; -1.2346 gives n = -1235 and "-1.235"; 0.007
	 * gives n = 7, padded to "007", and ".007" with no leading zero.
	 */
	String toThreePlaces(double xC) {

		// this method converts doubles to strings with three decimal places

		long n = Math.round(xC*1000);
		// Sign is split off so padding and the point work on the digits only.
		String sign = n < 0 ? "-" : "";
		String xS = ""+Math.abs(n);
		// pad so there are always three digits after the point
		while (xS.length() < 3) {
			xS = "0"+xS;
		}
		return sign+xS.substring(0,xS.length()-3)+"."+
		  xS.substring(xS.length()-3,xS.length());
	}

	/**
	 * Maps data to pixels and extends one curve by a segment; for range 10–20 and x = 15, px =
	 * (15−10)·40 + 50 = 250, and py counts up from 320 by y·yScale.
	 */
	private void drawXtoY(double x,double y,int[] oldX,int[] oldY,Graphics g) {
		int px = (int)((x-start_x)*xScale + bottomLeft.x);
		int py = (int)(bottomLeft.y - y*yScale);
		// Must run before the array update so the segment starts at the previous point.
		g.drawLine(oldX[0],oldY[0],px,py);
		oldX[0] = px;
		oldY[0] = py;
	}

	/**
	 * Inverts the x mapping: a release at pixel 250 in range 10–20 gives (250−50)/40 + 10 = 15;
	 * positions outside start_x..end_x are ignored and leave the readout off.
	 */
	public void mouseReleased(MouseEvent l) {
		l.consume();
		gx = l.getX();
		deltaB = (gx-bottomLeft.x)/xScale + start_x; 
		if ((deltaB >= start_x) && (deltaB <= end_x)) {
			mouseOn = true;
			// All values are computed here once, so paint only formats stored fields.
			x1 = deltaB;
			y1 = TanSugd7.CalcF3T2g(x1);
			y2 = TanSugd7.CalcP3T1g(x1);
			y3 = TanSugd7.CalcF3A2g(x1);
			f1 = TanSugd7.CalcG2Eg(x1);
			f2 = TanSugd7.CalcG2T1g(x1);
			f3 = TanSugd7.CalcH2T1g(x1);
			f4 = TanSugd7.CalcG2A1g(x1);
			f5 = TanSugd7.CalcH2T2g(x1);
			f6 = TanSugd7.CalcH2T1gb(x1);
			f7 = TanSugd7.CalcH2Eg(x1);
			f8 = TanSugd7.CalcD2T2g(x1);
			f9 = TanSugd7.CalcP2T1g(x1);
			// Ratios divide by y1 or y2 in floating point, so a zero divisor yields infinity or
			// NaN rather than an exception.
			ratio21 = y2/y1;
			ratio31 = y3/y1;
			ratio32 = y3/y2;  // not used
			repaint();
		}
	}

	/**
	 * Only releases are handled; the other listener methods do nothing.
	 */
	public void mouseEntered(MouseEvent l) {}

	public void mouseExited(MouseEvent l) {}

	public void mouseClicked(MouseEvent l) {}

	public void mousePressed(MouseEvent l) {}
}
