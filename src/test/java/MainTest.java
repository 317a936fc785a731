/*
 * Starts the program through main, finds the showing JFrame among all frames, and checks that its
 * first content component is a 1280 by 400 GamePanel. It then polls SOC every 10 ms for up to 5
 * seconds, expecting the game thread's feed to move it from 0, and disposes the window at the end.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

public class MainTest {

    @Test
    public void startOpensTheDashboardAndItsFeedRuns() throws Exception {

        Main.main(new String[0]);
        JFrame window = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame && frame.isShowing()) {
                window = (JFrame) frame;
            }
        }
        assertTrue(window != null, "no window is showing");
        GamePanel gamePanel = (GamePanel) window.getContentPane().getComponent(0);
        assertEquals(new Dimension(1280, 400), gamePanel.getSize());
        long end = System.currentTimeMillis() + 5000;
        while (gamePanel.parameters.getSoc() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(gamePanel.parameters.getSoc() != 0, "the feed did not change the values");
        window.dispose();
    }

}
