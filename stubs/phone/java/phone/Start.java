// The phone's stand-in (the start): starts the server stand-in on this machine, boots the app in
// Robolectric from its launcher activity and takes a user's commands from standard input.
package phone;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.TeaServer;

/**
 * {@code mvn -q test-compile && mvn -q exec:java@start} (-Dteagarden.port=N, else 8080 or a free one).
 * Commands, one a line; after each the screen is printed:
 * tap ID|TEXT, type ID TEXT, pick N, pick ID N, pull ID, scroll ID, drag ID DIRECTION, back, open,
 * settle, camera FILE, pair NAME MAC, png FILE, screen, quit.
 */
public class Start {

    static final String HELP = "tap ID|TEXT, type ID TEXT, pick N, pick ID N, pull ID, scroll ID, drag ID DIRECTION, back, open, settle, "
            + "camera FILE, pair NAME MAC, png FILE, screen, quit";

    public static void main(String[] args) throws Exception {
        Integer port = Integer.getInteger("teagarden.port");
        if (port == null) {
            port = 8080;
            try (ServerSocket probe = new ServerSocket(port)) {
                probe.close();
            } catch (java.io.IOException e) {
                port = 0; // taken: a free one
            }
        }
        TeaServer server = TeaServer.start(port);
        System.setProperty("teagarden.baseUrl", server.baseUrl());
        System.setProperty("teagarden.panoramaUrl", server.host());
        System.out.println("server stand-in at " + server.baseUrl());
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The session: Robolectric configured as the tests are (robolectric.properties, test_config). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone phone = Phone.boot();
            System.out.println(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                System.out.println("> " + line);
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    command(phone, line.trim());
                } catch (IllegalArgumentException e) {
                    System.out.println("! " + e.getMessage());
                } catch (Throwable e) {
                    e.printStackTrace(System.out);
                }
                System.out.println(phone.screen());
            }
        }
    }

    static void command(Phone phone, String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] r = rest.split("\\s+", 2);
        switch (w[0]) {
            case "tap":
                phone.tap(rest);
                break;
            case "type":
                phone.type(r[0], r.length > 1 ? r[1] : "");
                break;
            case "pick":
                if (r.length > 1) {
                    phone.pick(r[0], Integer.parseInt(r[1]));
                } else {
                    phone.pick(Integer.parseInt(r[0]));
                }
                break;
            case "pull":
                phone.pull(rest);
                break;
            case "scroll":
                phone.scroll(rest);
                break;
            case "drag":
                phone.drag(r[0], r.length > 1 ? r[1] : "");
                break;
            case "back":
                phone.back();
                break;
            case "open":
                phone.open();
                break;
            case "settle":
            case "screen":
                phone.settle();
                break;
            case "camera":
                phone.showCamera(new File(rest));
                break;
            case "pair":
                phone.pair(rest.substring(0, rest.lastIndexOf(' ')).trim(), rest.substring(rest.lastIndexOf(' ') + 1));
                break;
            case "png":
                phone.png(new File(rest));
                System.out.println("saved " + new File(rest).getAbsolutePath());
                break;
            default:
                System.out.println("? " + HELP);
        }
    }
}
