/*
 * Tests a dashboard panel by driving its feed and update methods and checking the values and
 * painted pixels. Each test instance gets a fresh GamePanel; paint renders it into a 1280 by 400
 * image, and the helpers compare one pixel's colour or one value's bounds, with messages that name
 * the failing point. The warning test toggles the static visible flag shared by every panel and
 * restores it in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

public class GamePanelTest {

    GamePanel panel = new GamePanel();

    BufferedImage paint() {

        BufferedImage image = new BufferedImage(1280, 400, BufferedImage.TYPE_INT_RGB);
        // Sizes the panel to its preferred size first, since a component not laid out in a window
        // has no size to paint into.
        panel.setSize(panel.getPreferredSize());
        panel.paint(image.getGraphics());
        return image;
    }

    void assertColor(Color expected, BufferedImage image, int x, int y) {

        assertEquals(expected.getRGB(), image.getRGB(x, y), "pixel " + x + "," + y);
    }

    void assertInRange(int value, int min, int max) {

        assertTrue(value >= min && value <= max, value + " is outside " + min + " to " + max);
    }

    @Test
    public void feedKeepsEveryValueInItsRange() {

        Parameters p = panel.parameters;
        for (int i = 0; i < 1000; i++) {
            // A null event is passed; the test only needs each call to feed new values, which are
            // checked after every one of the 1000 steps.
            panel.actionPerformed(null);
            for (int value : new int[] {p.getT_Inversor(), p.getT_Engine(), p.getT_Batteries(), p.getT_Fl(),
                    p.getT_Fr(), p.getT_Rl(), p.getT_Rr(), p.getSoc(), p.getThrottle(), p.getBrake()}) {
                assertInRange(value, 1, 100);
            }
            assertInRange(p.getSpeed(), 0, 299);
        }
    }

    @Test
    public void screenShowsTyreBandsBarsAndLogo() {

        panel.parameters.setT_Fl(29);
        panel.parameters.setT_Fr(30);
        panel.parameters.setT_Rl(64);
        panel.parameters.setT_Rr(65);
        panel.parameters.setSoc(25);
        panel.parameters.setBrake(25);
        panel.parameters.setThrottle(75);
        BufferedImage image = paint();

        assertColor(Color.cyan, image, 280, 197);
        assertColor(Color.green, image, 796, 197);
        assertColor(Color.green, image, 280, 301);
        assertColor(Color.red, image, 796, 301);

        // SOC fills 25% of 712 from x 265, brake 25% and throttle 75% of 320 up from y 360
        assertColor(panel.ISC, image, 265 + 178 - 1, 350);
        assertColor(panel.fondo, image, 265 + 178, 350);
        // Brake at 25% of 320 is 80, so the bar's top row is y 280 and the row above it stays
        // background.
        assertColor(Color.red, image, 1080, 360 - 80);
        assertColor(panel.fondo, image, 1080, 360 - 80 - 1);
        assertColor(Color.green, image, 1180, 360 - 240);
        assertColor(panel.fondo, image, 1180, 360 - 240 - 1);

        assertNotEquals(panel.fondo.getRGB(), image.getRGB(127, 66), "the logo is not drawn");
    }

    @Test
    public void warningBlinksWithEachUpdateOnlyWhileVisible() {

        try {
            GamePanel.visible = true;
            assertColor(Color.red, paint(), 60, 233);
            panel.update();
            assertColor(panel.fondo, paint(), 60, 233);
            panel.update();
            assertColor(Color.red, paint(), 60, 233);
            GamePanel.visible = false;
            assertColor(panel.fondo, paint(), 60, 233);
        } finally {
            GamePanel.visible = false;
        }
        // No timer ran in this test, so SOC must still be 0 after the two update calls.
        assertEquals(0, panel.parameters.getSoc(), "update() fed the values: only the game thread's timer may");
    }

}
