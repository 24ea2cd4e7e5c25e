/*
 * Builds an applet, also runnable as a desktop window through main, that places a TSd7Canvas above
 * a TSd7Controls panel and holds the curve math for a d7 high-spin octahedral Tanabe-Sugano
 * diagram. The static Calc methods give each band's energy in units of B as a function of x =
 * delB/B: three closed forms built on sqrt(x*x + 18x + 225), and nine fifth-degree polynomials.
 * processDelB and processRatio each parse a "number:number" string, evaluate every curve at one x,
 * and return thirteen comma-separated rounded values. Both also copy x and the curve values into
 * fields of the canvas and ask it to repaint. Because they read the canvas field, init must run
 * before either is called.
 */
import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TanSugd7 extends Applet { 
	/**
	 * Created in init and shared with the controls panel; processDelB and processRatio write their
	 * results into it.
	 */
	TSd7Canvas canvas;
	TSd7Controls controls;


/**
 * The canvas is built before the controls because the TSd7Controls constructor receives it.
 */
public void init() {setBackground(Color.white);
	setLayout(new BorderLayout());
	canvas = new TSd7Canvas();
	add("Center",canvas);
        add("South",controls = new TSd7Controls(canvas));


}



/*
  *
  *                            *************************************
  *                                          Applet Control Methods
  *
  *
*/

  public void destroy() {
		// Removes the controls before the canvas, the reverse of the order in which init added
		// them.
		remove(controls);
		remove(canvas);
		
	}

   public void start() { // Turn the applet on.
		// Only the controls are toggled; the canvas and the values last written to it are left as
		// they are.
		controls.setEnabled(true);
	}
   public void stop() { // Turn the applet off.
		controls.setEnabled(false);
	}


/*
  *                            *************************************
  *
  *                                 Exits the program when a
  *                                 window-destroy event arrives.

*/

public void processEvent(AWTEvent e) 
{ if (e.getID() == Event.WINDOW_DESTROY) System.exit(0); 
}


    /**
     * No browser drives the applet here, so init and start are called by hand before the applet
     * goes into the 620 by 430 frame.
     */
    public static void main(String argv[]) {
        Frame f = new Frame("Tanabe-Sugano");
        TanSugd7 applet = new TanSugd7();
        applet.init(); applet.start();
        f.add("Center", applet);
        f.setSize(620, 430);
        f.addWindowListener(new WindowAdapter() {
            // WindowEvent.WINDOW_CLOSING and Event.WINDOW_DESTROY share the id 201, so forwarding
            // the closing event makes processEvent end the program.
            public void windowClosing(WindowEvent e) { applet.processEvent(e); }
        });
        f.show();
 }

    public String getAppletInfo() {
        return "A d7 octahedral high spin Tanabe-Sugano Diagram";
    }

  /**
   * Closed form, zero at x = 0 because sqrt(225) is 15. For x = 10: sqrt(505) ≈ 22.47, so (10 - 15
   * + 22.47) / 2 ≈ 8.74.
   */
  static double CalcF3T2g(double x) {
               return (x - 15 + Math.sqrt(225 + 18*x + x*x))/2D;
           }

         
         static double CalcP3T1g(double x) {
               // Starts at 15 for x = 0 and grows with x; for x = 10 it is about 22.47.
               return Math.sqrt(225 + 18*x + x*x);
           }

         static double CalcF3A2g(double x) {
               // Lies exactly x above CalcF3T2g, so the ratio to it is 1 + x/F3T2g. It meets
               // CalcP3T1g where 3x - 15 = sqrt(x*x + 18x + 225), which gives 8x*x = 108x and x =
               // 13.5, the crossover value both process methods test against.
               return (3*x - 15 + Math.sqrt(225 + 18*x + x*x))/2D;
          }



          /**
           * Fifth-degree polynomial in x written as repeated products. At x = 0 it reduces to its
           * constant, 17.89, the same start as CalcG2T1g and CalcG2A1g.
           */
          static double CalcG2Eg(double x) {
               return 1.523E-5D * x * x * x * x * x -
                    0.0009582D * x * x * x * x +
                    0.02286D *x *x * x +
                    -0.2587D * x * x + 
                    0.4435D *x +17.89D;
           }      
                    
            static double CalcG2T1g(double x) {
               return 2.633E-7D * x * x * x * x * x - 
                      3.862E-5D * x * x * x * x +
                      0.001839D *x * x * x + 
                      -0.04047D * x * x + 
                      0.4322D *x + 17.89D;
            }
   
           
            /**
             * Shares the 22.89 value at x = 0 with CalcH2T2g, CalcH2T1gb, CalcH2Eg and CalcP2T1g.
             */
            static double CalcH2T1g(double x) {
               return -4.279E-7D * x * x * x * x * x +
                      2.359E-5D * x * x * x * x +
                      -3.413E-4D * x * x * x + 
                      -0.004449D * x * x + 
                      0.2134D *x +22.89D;
            }

            static double CalcG2A1g(double x) {
               return -1.216E-7D * x * x * x * x * x +
                       1.059E-5D * x * x * x * x +
                       -4.213E-4D * x * x * x + 
                      0.01065D * x * x + 
                      0.7998D *x +17.89D;
           }
     
          static double CalcH2T2g(double x) {
               return 4.331E-6D * x * x * x * x * x -
	              2.524E-4D * x * x *x * x +
                      4.721E-3D * x * x * x + 
                      -0.02767D * x * x + 
                      0.6424D *x +22.89D;
          }
  
                
          static double CalcH2T1gb(double x) {
               return -3.512E-6D * x * x * x * x * x +
                      2.345E-4D * x * x * x * x +
                      -6.134E-3D * x * x * x + 
                      0.08173D * x * x + 
                      0.3544D *x +22.89D;
           }
       
             
             
            static double CalcH2Eg(double x) {
               return -1.312E-5D * x  * x * x * x * x  +
		       7.496E-4D * x * x * x * x + 
		      -0.01521D * x * x * x +
                      0.1269D * x * x +
		      0.6232D * x +
		      22.89D;
            }

            /**
             * Only this curve starts from 25.38 at x = 0.
             */
            static double  CalcD2T2g(double x) {
               return -4.320e-6D * x * x * x * x * x +
                       0.0002722D  * x * x * x * x + 
                       -0.007006D * x * x * x +
                       0.07959D * x * x + 
                       0.7390D * x + 
                       25.38D;
            }
             
           
                
             static double CalcP2T1g(double x) {
               return -3.311E-6D * x * x * x * x * x + 
		       0.0002652D * x * x * x * x +
		      -0.007346D * x * x * x +
                       0.07053D * x * x +
		       1.240D * x + 22.89D;
           }
      


   /**
    * Expects "delB:B" and splits at the first colon; without a colon, substring(0, -1) throws, and
    * a non-numeric part throws NumberFormatException.
    */
   public String processDelB(String val) {  			
       StringBuffer b = new StringBuffer();               			
			int sep = val.indexOf(":");                   			
			int length = val.length();  		      			
			double dB = Double.parseDouble(val.substring(0,sep).trim());	
			double B = Double.parseDouble(val.substring(sep+1,length).trim());
			// x for every curve. A B of 0 makes the double division give Infinity, or NaN if delB
			// is also 0.
			double ratio =dB/B;
			double f1 = CalcF3T2g(ratio);
                        double f2, f3;
                        
                        // the second and third curves swap order at the crossover point 13.5
                        if(ratio < 13.5D)
                            { f2 = CalcF3A2g(ratio);
                              f3 = CalcP3T1g(ratio);
                            }
                        else { f2 = CalcP3T1g(ratio);
                               f3 = CalcF3A2g(ratio);
                            }; 
                        
                        double f4 = CalcG2Eg(ratio);
                        double f5 = CalcG2T1g(ratio);
                        double f6 = CalcH2T1g(ratio);
                        double f7 = CalcG2A1g(ratio);
                        double f8 = CalcH2T2g(ratio);
                        double f9 = CalcH2T1gb(ratio);
                        double f10 = CalcH2Eg(ratio);
                        double f11 = CalcD2T2g(ratio);
                        double f12 = CalcP2T1g(ratio); 

                        // Each Calc value is in units of B, so multiplying by B and rounding gives
                        // the band energy. For "1000:100", x = 10: s1 = 100, s2 = 874, s3 = 1874
                        // (F3A2g, since 10 < 13.5) and s4 = 2247.
                        String s1 = "" + Math.round(B);
 			String s2 = "" + Math.round(f1*B);
                        String s3 = "" + Math.round(f2*B);
                        String s4 = "" + Math.round(f3*B);
                        String s5 = "" + Math.round(f4*B);
                        String s6 = "" + Math.round(f5*B);
                        String s7 = "" + Math.round(f6*B);
                        String s8 = "" + Math.round(f7*B);
                        String s9 = "" + Math.round(f8*B);
                        String s10 = "" + Math.round(f9*B);
                        String s11 = "" + Math.round(f10*B);
                        String s12 = "" + Math.round(f11*B);
                        String s13 = "" + Math.round(f12*B);
       			b.append(s1+"," + s2+","+s3+","+s4+","+s5+","+s6+","+s7+","+s8+","+s9+","+s10+","+s11+","+s12+","+s13);
                      
                        
                        
 
                        // The 0 to 20 span matches the range of x that processRatio's coarse
                        // search scans.
                        canvas.start_x = 0;
                        canvas.end_x = 20;
                        canvas.mouseOn = true;
                        canvas.deltaB = ratio;
                        canvas.y1 = f1;
                        canvas.y2 = CalcP3T1g(ratio);
                        canvas.y3 = CalcF3A2g(ratio);
                        canvas.f1 = f4;
                        canvas.f2 = f5;
                        canvas.f3 = f6;
                        canvas.f4 = f7;
                        canvas.f5 = f8;
                        canvas.f6 = f9;
                        canvas.f7 = f10;
                        canvas.f8 = f11;
                        canvas.f9 = f12;
                        // As a mouse release does, y2 and y3 take P3T1g and F3A2g unswapped, and the
                        // canvas gets both ratios to the first band, as it shows either.
                        canvas.ratio21 = canvas.y2/f1;
                        canvas.ratio31 = canvas.y3/f1;
                        canvas.repaint();
                        
			return b.toString();   		       
   		 }



   // Finds the delB:B value whose second-to-first band ratio drops below the entered ratio
   public String processRatio(String val) {  			
			int sep = val.indexOf(":");                   			
			int length = val.length();  		      			
			double value = Double.parseDouble(val.substring(0,sep).trim());	
			double B = Double.parseDouble(val.substring(sep+1,length).trim());
                        double f1;
                        double f2;
                        double f3;
                        double ratio;
                        boolean test = false;
                        int i;
                        String s1;
                       StringBuffer b = new StringBuffer();
                       // Returned unchanged when no crossing is found or the target lies outside
                       // the accepted range.
                       b.append("no value");
                        // Coarse search at whole-number x. At i = 0, F3T2g and F3A2g are both
                        // exactly 0, so the ratio is 0/0 = NaN; the comparison is false and that
                        // step is passed over.
                        for (i=0; i<=20 ;i++)
                        {
  			f1 = CalcF3T2g(i);
 			f2 = CalcP3T1g(i);
                        f3 = CalcF3A2g(i);
                        ratio = f2/f1;
                        // Below 13.5 the second band is F3A2g, above it P3T1g. Over 0 to 20 this
                        // ratio falls from about 2.25 toward 1.72, which is why only targets
                        // between 1.72 and 2.26 are accepted.
                        if(i < 13.5D) ratio = f3/f1;
                     
                           // For a target of 2.1 the ratio is about 2.13 at i = 13 and about 2.08
                           // at i = 14, so the search breaks with i = 14 and the fine search scans
                           // 13.00 to 14.00.
                           if(ratio < value ) // test for crossover with input between 1.72 and 2.26
                            { if( (value > 1.72D) && (value < 2.26D) )
                                  {test = true;
                                   break;
                                   }
                              
                            }
                       }  // end of for

                       
                       
                      if(test){  // ok, if yes, now step up and get the crossover data pnts  

                        // This is the fine search in steps of 0.02 inside the last unit interval.
                        // Floating-point steps land just short of or just past i, so the loop runs
                        // to i + .01 and the last step, at about i, always runs.
                        for (double ii= i-1; ii< i + .01D; ii=ii+.02)
                        {
  			f1 = CalcF3T2g(ii);
 			f2 = CalcP3T1g(ii);
                        f3 = CalcF3A2g(ii);
                        double f4 = CalcG2Eg(ii);
                        double f5 = CalcG2T1g(ii);
                        double f6 = CalcH2T1g(ii);
                        double f7 = CalcG2A1g(ii);
                        double f8 = CalcH2T2g(ii);
                        double f9 = CalcH2T1gb(ii);
                        double f10 = CalcH2Eg(ii);
                        double f11 = CalcD2T2g(ii);
                        double f12 = CalcP2T1g(ii);

                        // Same band choice as in the coarse search; the first ii whose ratio falls
                        // below the target is taken as the answer.
                        ratio = f2/f1;
                        if(ii<13.5D) ratio = f3/f1;

                       if(ratio < value ) 
                            { StringBuffer bb = new StringBuffer();
                              // Dividing the entered first-band energy by F3T2g (in units of B)
                              // gives B itself. For example, 10000 with F3T2g ≈ 12 gives B1 ≈
                              // 833.3.
                              double B1 = B/f1;
                                  
                        s1 = "" + (Math.round(B1*10D));
                        // Rounds B to tenths and inserts the decimal point before the last digit,
                        // so 8333 becomes "833.3"; a one-digit result such as 5 becomes ".5".
                        s1 = s1.substring(0,s1.length()-1) + "."+s1.substring(s1.length() -1,s1.length());
                        // Multiplies back by F3T2g, so this returns the entered first-band energy,
                        // rounded.
                        String s2 = "" + Math.round(B1*f1);
                        String s3 = "";
                        String s4 = "";
                        // Here the swap is applied only to the output strings. canvas.y2 and
                        // canvas.y3 below receive P3T1g and F3A2g unswapped, as from a mouse
                        // release, and the canvas's readout swaps them itself.
                        if (ii < 13.5D)
                            { s3 = s3 + Math.round(B1*f3);
                              s4 = s4 +Math.round(B1*f2);
                        }
                        else {s3 = s3 + Math.round(B1*f2);
                              s4 = s4 +Math.round(B1*f3); 
                       }
                        String s5 = "" + Math.round(B1*f4);
                        String s6 = "" + Math.round(B1*f5);
                        String s7 = "" + Math.round(B1*f6);
                        String s8 = "" + Math.round(B1* f7);
                        String s9 =  "" + Math.round(B1*f8);
                        String s10 =  "" + Math.round(B1*f9);
                        String s11 =  "" + Math.round(B1*f10);
                        String s12 =  "" + Math.round(B1*f11);
                        String s13 =  "" + Math.round(B1*f12);
                        bb.append(s1+","+s2+","+s3+","+s4+","+s5+","+s6+","+s7+","+s8+","+s9+","+s10+","+s11+","+s12+","+s13);
                        
                        canvas.start_x = 0;
                        canvas.end_x = 20;
                        canvas.mouseOn = true;
                        // The canvas receives the fine-search x at which the crossing was found,
                        // rather than the whole-number step.
                        canvas.deltaB = ii;
                        canvas.y1 = f1;
                        canvas.y2 = f2;
                        canvas.y3 = f3;
                        canvas.f1 = f4;
                        canvas.f2 = f5;
                        canvas.f3 = f6;
                        canvas.f4 = f7;
                        canvas.f5 = f8;
                        canvas.f6 = f9;
                        canvas.f7 = f10;
                        canvas.f8 = f11;
                        canvas.f9 = f12;
                        canvas.ratio21 = f2/f1;
                        canvas.ratio31 = f3/f1;
                        canvas.repaint();
                        
			return bb.toString();	}
                        
                    
                        
                        
                        }  // end of for
       } // end of test for crossover
       
       // Reached only when no crossing is found or the target is out of range; clearing mouseOn
       // marks that the canvas has no current point from this search.
       canvas.mouseOn = false;        
       canvas.repaint();
       return b.toString(); 
   }   

} // End of Class TanSugd7
