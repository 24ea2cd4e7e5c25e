/*
 * A stand-in for the web page that hosted the TanSugd7 applet; it is not part of the program.
 * Like the page, it shows the applet, hands the "a:b" text of its form to processDelB or
 * processRatio, and shows the 13 comma-separated fields that come back (here, printed).
 *
 * After the build:  java -cp target/classes examples/TanSugd7Page.java delB 8000:800
 *                   java -cp target/classes examples/TanSugd7Page.java ratio 2.1:9000
 */
import java.awt.AWTException;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TanSugd7Page {
    public static void main(String[] args) throws AWTException {
        TanSugd7 applet = new TanSugd7();
        // init then start, in the order the page runs them, before the applet is shown.
        applet.init(); applet.start();
        Frame f = new Frame("Tanabe-Sugano");
        f.add("Center", applet);
        f.setSize(620, 430);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // The applet is stopped and destroyed before the exit, as when the page closes.
                applet.stop(); applet.destroy(); System.exit(0);
            }
        });
        f.setVisible(true);
        new Robot().waitForIdle();  // the page calls once it is shown, so that paint keeps the cursor
        // Any first argument other than "ratio" goes to processDelB, and the second argument must
        // be the "a:b" text.
        System.out.println(args[0].equals("ratio") ? applet.processRatio(args[1]) : applet.processDelB(args[1]));
    }
}
