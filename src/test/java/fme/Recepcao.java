package fme;

import static java.lang.ProcessBuilder.Redirect.DISCARD;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The reception server's stand-in (stubs/ServidorCandidaturas.java), started by a test on a free local port
class Recepcao {

    static final List<Process> servidores = new ArrayList<>();

    static int livre() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    // The stand-in at this version, storing in this folder; its port once it answers
    static int servidor(File pasta, String versao) throws Exception {
        int porta = livre();
        // Runs the .java file straight from source with the JDK that runs the tests; the path is
        // relative to the working directory.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServidorCandidaturas.java",
                "" + porta, pasta.getPath(), versao).redirectErrorStream(true).redirectOutput(DISCARD).start();
        servidores.add(p);
        for (long fim = System.currentTimeMillis() + 30000; p.isAlive() && System.currentTimeMillis() < fim; Ui.pause(100)) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), porta)) {
                return porta;
            } catch (Exception notYet) {
            }
        }
        throw new AssertionError("the stand-in did not start");
    }

    static void parar() {
        servidores.forEach(Process::destroy);
        servidores.clear();
    }

    // Starts the program with vale-idt.xml pointing at this local port, so that no other address is called, even at start
    static void start(File pasta, int porta) throws Exception {
        String cfg = new String(fmeFrame.getRecurso("vale-idt.xml").readAllBytes(), UTF_8);
        File f = new File(pasta, "vale-idt.xml");
        // "." does not cross line ends, so each line's <servidor> element is replaced on its own.
        Files.writeString(f.toPath(), cfg.replaceAll("<servidor>.*</servidor>",
                "<servidor>http://localhost:" + porta + "/</servidor>"));
        Ui.start(f.getPath());
    }

    static void apontar(int porta) {
        CParseConfig.hconfig.put("servidor", "http://localhost:" + porta + "/");
    }
}
