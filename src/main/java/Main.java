/*
 * Opens a closable window holding a GamePanel, sizes it with pack, shows it, then starts the
 * panel's thread.
 */
import javax.swing.JFrame;

public class Main {

    public static void main(String[] args) {

        JFrame window = new JFrame();
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        GamePanel gamePanel = new GamePanel();
        window.add(gamePanel);
        window.pack();
        window.setVisible(true);
        gamePanel.startGameThread();
    }

}
