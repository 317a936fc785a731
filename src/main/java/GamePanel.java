/*
 * Draws a dashboard panel with fixed pixel positions: three temperatures, speed, four tire
 * temperatures, a battery bar and brake and throttle bars, all read from one Parameters instance.
 * A Swing Timer fills every Parameters value with random numbers on each tick. A separate thread
 * loops: it sleeps 250 ms, flips a blink flag and asks for a repaint. paintComponent then reads
 * the current values and places each box at hard-coded coordinates sized for the 1280 by 400
 * preferred size. startGameThread must be called before any value changes or the warning blinks;
 * until then every reading paints as 0.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public class GamePanel extends JPanel implements Runnable, ActionListener{

    /**
     * Set in startGameThread; run keeps looping only while this reference is non-null.
     */
    Thread gameThread;
    /**
     * Blink phase for the warning box, flipped by update every 250 ms; the box is painted only
     * when both this and visible are true.
     */
    private boolean showRectangle = true;
    /**
     * Static, so every GamePanel shares it; while it is false the warning box is never painted,
     * whatever showRectangle holds.
     */
    static boolean visible = false;
    /**
     * The single value store: paintComponent reads it and actionPerformed overwrites it on each
     * timer tick. All its fields start at 0.
     */
    Parameters parameters = new Parameters();
    Color fondo = new Color(25, 26, 30);
    /**
     * Outline and fill colour of the battery level bar.
     */
    Color ISC = new Color(251, 187, 28);
    Color ISCgreen = new Color(67, 171, 86);
    // path of logo
    Image logo = new ImageIcon("ISCRacingTeam.png").getImage();
    
    public GamePanel(){

        // Every coordinate in paintComponent assumes this size: the rightmost bar ends at x 1210
        // and the battery bar at y 380, so a smaller panel clips them.
        this.setPreferredSize(new Dimension(1280, 400));
        this.setBackground(fondo);
        this.setDoubleBuffered(true);
    }

    /**
     * Starts the repaint loop on a new thread, then a Swing Timer with a 1 ms delay that calls
     * actionPerformed on the event dispatch thread. Calling this again starts a second loop and a
     * second timer.
     */
    public void startGameThread(){

        gameThread = new Thread(this);
        gameThread.start();
        Timer timer = new Timer(1, this);
        timer.start();
    }

    @Override
    public void run() {
        
        // Each pass sleeps 250 ms inside update, so a repaint is requested about four times a
        // second. repaint only schedules painting on the event dispatch thread.
        while (gameThread != null) {

            update();
            repaint();
        }
    }

    /**
     * Paces the loop in run and toggles the blink phase. If the sleep is interrupted, the stack
     * trace is printed and the flag still flips, so that pass is shorter.
     */
    public void update(){

        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        showRectangle = !showRectangle;
    }

    public void paintComponent(Graphics g){

        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        
        // Draws the logo scaled to 215 by 93 pixels in the top-left corner. Passing this as the
        // observer lets the panel repaint once the image has loaded.
        g2.drawImage(logo, 20, 20, 215, 93, this);

        // Each font is set before its metrics are taken because getFontMetrics with no argument
        // measures the current font of g, which is the same object as g2. Swapping the order
        // within a pair would measure the wrong font. The last font left set is font4, but every
        // section below sets its own font before drawing.
        Font font3 = new Font("Helvetica SemiBold", Font.BOLD, 35);
        g2.setFont(font3);
        FontMetrics fm3 = g.getFontMetrics();

        Font font5 = new Font("Helvetica SemiBold", Font.BOLD, 130);
        g2.setFont(font5);
        FontMetrics fm5 = g.getFontMetrics();

        Font font2 = new Font("Helvetica SemiBold", Font.BOLD, 57);
        g2.setFont(font2);
        FontMetrics fm2 = g.getFontMetrics();

        Font font = new Font("Helvetica SemiBold", Font.BOLD, 13);
        g2.setFont(font);
        FontMetrics fm = g.getFontMetrics();

        Font font6 = new Font("Helvetica SemiBold", Font.BOLD, 50);
        g2.setFont(font6);
        FontMetrics fm6 = g.getFontMetrics();

        Font font4 = new Font("Helvetica SemiBold", Font.BOLD, 30);
        g2.setFont(font4);
        FontMetrics fm4 = g.getFontMetrics();

        // The warning box appears only while the static visible flag is on. It blinks because
        // every other repaint skips it while showRectangle is false.
        if (visible) {
            if (showRectangle) {
                g2.setColor(Color.red);
                int x1 = 50; // x-coordinate
                int y1 = 223; // y-coordinate
                int w1 = 165; // width
                int h1 = 100; // height
                g2.fillRoundRect(x1, y1, w1, h1, 10, 10); // Adjust corner rounding as needed
                // Draws the outline 10 px outside the fill on every side, giving a 185 by 120
                // frame at (40, 213).
                g2.drawRoundRect(x1 - 10, y1 - 10, w1 + 20, h1 + 20, 10, 10);

                g2.setColor(Color.white);
                g2.setFont(font4);
                int textWidth1 = fm4.stringWidth("WARNING");
                int textHeight1 = fm4.getHeight();
                // Centres the text in the 165 by 100 fill. Horizontally it adds half the spare
                // width; vertically it puts the baseline at half the spare height plus the ascent.
                int x_text1 = (w1 - textWidth1) / 2 + x1;
                int y_text1 = (h1 - textHeight1) / 2 + fm4.getAscent() + y1;
                g2.drawString("WARNING", x_text1, y_text1);
            }
        } 

        /*
         * ------------------- TEMPERATURES -------------------
         */

        g2.setColor(Color.white);
        // Places three boxes along the top, 5 px apart: 265 to 460, 465 to 776 and 781 to 976,
        // with the middle one wider.
        int x = 265;
        int y = 7;
        int width = 195;
        int height = 91;
        g2.drawRoundRect(x, y, width, height, 10, 10);
        g2.setFont(font);
        int textWidth = fm.stringWidth("T. INVERSOR");
        int textHeight = fm.getHeight();
        // Worked example: a label 95 px wide gives x_text = (195 - 95) / 2 + 265 = 315. The label
        // is drawn 20 px below the box top rather than at the centred y_text; only the value below
        // uses y_text.
        int x_text = (width - textWidth) / 2 + x;
        int y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("T. INVERSOR", x_text, y+20);
        g2.setFont(font6);
        // Measures the reading as its decimal string, so the centring follows the digit count and
        // both 7 and 100 sit in the middle.
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Inversor()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Inversor()), x_text, y_text);

        x = 465;
        y = 7;
        width = 311;
        height = 91;
        g2.drawRoundRect(x, y, width, height, 10, 10);
        g2.setFont(font);
        textWidth = fm.stringWidth("T. BATTERIES");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("T. BATTERIES", x_text, y+20);
        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Batteries()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Batteries()), x_text, y_text);

        x = 781;
        y = 7;
        width = 195;
        height = 91;
        g2.drawRoundRect(x, y, width, height, 10, 10);
        g2.setFont(font);
        textWidth = fm.stringWidth("T. ENGINE");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("T. ENGINE", x_text, y+20);
        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Engine()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Engine()), x_text, y_text);

        /*
         * ------------------- SPEED -------------------
         */

        g2.setFont(font3);
        // The speed box shares the x and width of the battery temperature box and sits 5 px below
        // that box's bottom edge at y 98.
        x = 465;
        y = 103;
        width = 311;
        height = 212;
        g2.drawRoundRect(x, y, width, height, 10, 10);
        textWidth = fm3.stringWidth("SPEED");
        textHeight = fm3.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm3.getAscent() + y;
        g2.drawString("SPEED", x_text, y+40);
        g2.setFont(font5);
        textWidth = fm5.stringWidth(Integer.toString(parameters.getSpeed()));
        textHeight = fm5.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm5.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getSpeed()), x_text, y_text);

        /*
         * ------------------- TIRE TEMPERATURES - FL -------------------
         */

        g2.setColor(Color.white);
        // Outer frame for the left tire column. The FL and RL tiles sit 5 px inside it, at y 108
        // and 212, each 99 px tall.
        g2.drawRoundRect(265, 103, 195, 212, 10, 10);
        x = 270;
        width = 185;
        height = 99;
        y = 108;
        // Colour bands: below 30 is cyan, 30 to 64 green, 65 and above red, so 64 is green and 65
        // red. Every int falls into one branch, so the fill colour is always reset here.
        if (parameters.getT_Fl() < 30) {
            g2.setColor(Color.cyan);
        }else if (parameters.getT_Fl() >= 30 && parameters.getT_Fl() < 65) {
            g2.setColor(Color.green);
        }else if (parameters.getT_Fl() >= 65) {
            g2.setColor(Color.red);
        }
        g2.fillRoundRect(x, y, width, height, 10, 10);
        g2.setColor(Color.white);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        g2.setFont(font);
        textWidth = fm.stringWidth("FL");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("FL", x_text, y + 20);

        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Fl()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Fl()), x_text, y_text);


        /*
         * ------------------- TIRE TEMPERATURES - rl -------------------
         */

        y = 212;
        // RL reuses the x, width and height left by the FL section and changes only y, so those
        // assignments above must stay before this block.
        if (parameters.getT_Rl() < 30) {
            g2.setColor(Color.cyan);
        }else if (parameters.getT_Rl() >= 30 && parameters.getT_Rl() < 65) {
            g2.setColor(Color.green);
        }else if (parameters.getT_Rl() >= 65) {
            g2.setColor(Color.red);
        }
        g2.setFont(font);
        g2.fillRoundRect(x, y, width, height, 10, 10);
        g2.setColor(Color.white);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        textWidth = fm.stringWidth("RL");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("RL", x_text, y + 20);

        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Rl()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Rl()), x_text, y_text);

        /*
         * ------------------- TIRE TEMPERATURES - fr -------------------
         */

        g2.setColor(Color.white);
        // The right column mirrors the left at x 781, with its tiles at x 786.
        g2.drawRoundRect(781, 103, 195, 212, 10, 10);
        x = 786;
        width = 185;
        height = 99;
        y = 108;

        if (parameters.getT_Fr() < 30) {
            g2.setColor(Color.cyan);
        }else if (parameters.getT_Fr() >= 30 && parameters.getT_Fr() < 65) {
            g2.setColor(Color.green);
        }else if (parameters.getT_Fr() >= 65) {
            g2.setColor(Color.red);
        }
        g2.fillRoundRect(x, y, width, height, 10, 10);

        g2.setFont(font);
        g2.setColor(Color.white);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        textWidth = fm.stringWidth("FR");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("FR", x_text, y + 20);

        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Fr()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Fr()), x_text, y_text);


        /*
         * ------------------- TIRE TEMPERATURES - RR -------------------
         */

        y = 212;
        // RR reuses x 786 and the tile size set for FR, changing only y.
        if (parameters.getT_Rr() < 30) {
            g2.setColor(Color.cyan);
        }else if (parameters.getT_Rr() >= 30 && parameters.getT_Rr() < 65) {
            g2.setColor(Color.green);
        }else if (parameters.getT_Rr() >= 65) {
            g2.setColor(Color.red);
        }
        g2.setFont(font);
        g2.fillRoundRect(x, y, width, height, 10, 10);
        g2.setColor(Color.white);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        textWidth = fm.stringWidth("RR");
        textHeight = fm.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm.getAscent() + y;
        g2.drawString("RR", x_text, y + 20);

        g2.setFont(font6);
        textWidth = fm6.stringWidth(Integer.toString(parameters.getT_Rr()));
        textHeight = fm6.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm6.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getT_Rr()), x_text, y_text);

        /*
         * ------------------- BATTERY LEVEL -------------------
         */

        x = 265;
        y = 320;
        width = 712;
        height = 60;
        g2.setColor(ISC);
        g2.drawRoundRect(x, y, width, height, 10, 10);
        
        // Calculate the width of the bar left unfilled
        int unfilledWidth = width - (parameters.getSoc() * width) / 100;
        // The filled width comes to soc * 712 / 100, truncated: soc 50 gives 356 px and soc 1
        // gives 7 px. The ISC colour set above covers both the outline and the fill.
        g2.fillRoundRect(x, y, width - unfilledWidth, height, 10, 10);

        g2.setColor(Color.white);
        g2.setFont(font2);

        // Centres the percentage over the whole bar, filled or not.
        textWidth = fm2.stringWidth(Integer.toString(parameters.getSoc()) + "%");
        textHeight = fm2.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm2.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getSoc()) + "%", x_text, y_text);

        /*
         * ------------------- BRAKE -------------------
         */

        x = 1050;
        y = 40;
        width = 60;
        height = 320;
        g2.setColor(Color.red);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        // Calculate the height of the filled rectangle
        int brakeHeight = (parameters.getBrake() * height) / 100;
        // The fill grows upward from the bottom edge at y 360. Brake 25 gives a height of 25 * 320
        // / 100 = 80, so the fill starts at y 280.
        g2.fillRoundRect(x, (y + height) - brakeHeight, width, brakeHeight, 10, 10);

        g2.setColor(Color.white);
        g2.setFont(font4);

        textWidth = fm4.stringWidth(Integer.toString(parameters.getBrake()) + "%");
        textHeight = fm4.getHeight();
        // Centres the text on the whole 60 by 320 bar. When the string is wider than 60 px the
        // offset turns negative and the text spills evenly past both edges.
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm4.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getBrake()) + "%", x_text, y_text);

        /*
         * ------------------- THROTTLE -------------------
         */

        x = 1150;
        y = 40;
        width = 60;
        height = 320;
        g2.setColor(Color.green);
        g2.drawRoundRect(x, y, width, height, 10, 10);

        // Calculate the height of the filled rectangle
        int throttleHeight = (parameters.getThrottle() * height) / 100;
        g2.setColor(Color.green);
        // Uses the same bottom-anchored fill as the brake bar, 100 px to its right.
        g2.fillRoundRect(x, (y + height) - throttleHeight, width, throttleHeight, 10, 10);

        g2.setColor(Color.white);
        g2.setFont(font4);

        textWidth = fm4.stringWidth(Integer.toString(parameters.getThrottle()) + "%");
        textHeight = fm4.getHeight();
        x_text = (width - textWidth) / 2 + x;
        y_text = (height - textHeight) / 2 + fm4.getAscent() + y;
        g2.drawString(Integer.toString(parameters.getThrottle()) + "%", x_text, y_text);

    }

    /**
     * Runs on each Swing Timer tick on the event dispatch thread, the same thread that paints, so
     * each paint sees one tick's complete set of values.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Math.random() returns a value in [0, 1), so times 100 plus 1 truncates to an int from 1
        // to 100; for example 0.999 gives 100.9, which casts to 100.
        parameters.setT_Inversor((int)(Math.random() * 100 + 1));
        parameters.setT_Engine((int)(Math.random() * 100 + 1));
        parameters.setT_Batteries((int)(Math.random() * 100 + 1));
        // Speed has no offset, so it ranges from 0 to 299.
        parameters.setSpeed((int)(Math.random() * 300));
        parameters.setT_Fl((int)(Math.random() * 100 + 1));
        parameters.setT_Fr((int)(Math.random() * 100 + 1));
        parameters.setT_Rl((int)(Math.random() * 100 + 1));
        parameters.setT_Rr((int)(Math.random() * 100 + 1));
        parameters.setSoc((int)(Math.random() * 100 + 1));
        parameters.setThrottle((int)(Math.random() * 100 + 1));
        parameters.setBrake((int)(Math.random() * 100 + 1));

    }

}
