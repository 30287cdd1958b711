package co.dalvevel.izmb;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The pictures a KYC user shows the camera, as files: the national card's two sides (JPEG, a
 * light card on a dark table) and the user's face (PNG, upright) in a pose.
 */
final class KycPictures {
    private final File dir;

    KycPictures() throws IOException {
        dir = Files.createTempDirectory("kyc").toFile();
    }

    /** A light card, 86 by 54, with dark lines of text and, on its front, a photo. */
    File card(boolean front) throws IOException {
        BufferedImage image = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(30, 30, 40));
        g.fillRect(0, 0, 1200, 900);
        g.setColor(new Color(235, 235, 225));
        g.fillRect(170, 180, 860, 540);
        g.setColor(new Color(40, 40, 60));
        for (int line = 0; line < 4; line++) {
            g.fillRect(front ? 460 : 230, 260 + line * 100, 480, 24);
        }
        if (front) {
            g.setColor(new Color(120, 110, 100));
            g.fillRect(220, 260, 180, 240);
        }
        return write(image, front ? "card-front.jpg" : "card-back.jpg", "jpg");
    }

    /** The table alone, with no card on it. */
    File table() throws IOException {
        BufferedImage image = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(30, 30, 40));
        g.fillRect(0, 0, 1200, 900);
        return write(image, "table.jpg", "jpg");
    }

    /**
     * The face, turned by yaw degrees to the image's right and pitch degrees up: the nose moves
     * from the face's centre by the sine of the angle, the eyes half as far.
     */
    File face(double yaw, double pitch, boolean smiling) throws IOException {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(30, 30, 40));
        g.fillRect(0, 0, 240, 320);
        int cx = 120, cy = 160;
        g.setColor(new Color(230, 200, 180));
        g.fillOval(cx - 80, cy - 105, 160, 210);
        int dx = (int) Math.round(Math.sin(Math.toRadians(yaw)) * 80);
        int dy = (int) Math.round(Math.sin(Math.toRadians(pitch)) * 105);
        g.setColor(Color.BLACK);
        g.fillOval(cx - 30 + dx / 2 - 8, cy - 35 - dy / 2 - 8, 16, 16);
        g.fillOval(cx + 30 + dx / 2 - 8, cy - 35 - dy / 2 - 8, 16, 16);
        g.setColor(new Color(120, 120, 120));
        g.fillOval(cx + dx - 10, cy - dy - 10, 20, 20);
        g.setColor(new Color(90, 20, 20));
        int mouth = smiling ? 84 : 40;
        g.fillRect(cx + dx / 2 - mouth / 2, cy + 55 - dy / 2, mouth, smiling ? 10 : 6);
        return write(image, "face-" + yaw + "-" + pitch + "-" + smiling + ".png", "png");
    }

    /** A recording's bytes. */
    File video() throws IOException {
        File file = new File(dir, "video.mp4");
        byte[] bytes = new byte[4096];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    private File write(BufferedImage image, String name, String format) throws IOException {
        File file = new File(dir, name);
        // a pose shown again is the same picture: written once, as the camera may be reading it
        if (!file.exists()) {
            ImageIO.write(image, format, file);
        }
        return file;
    }
}
