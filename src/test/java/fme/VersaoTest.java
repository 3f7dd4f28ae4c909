package fme;

import static org.junit.Assert.*;

import java.awt.Window;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Verificar Versão and the check at start, against the stand-in; the form is at 1.0
public class VersaoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void parar() {
        Recepcao.parar();
    }

    @Test(timeout = 60000)
    public void verificarVersaoDizSeHaUmaMaisRecente() throws Exception {
        int nova = Recepcao.servidor(tmp.newFolder(), "1.1");
        Recepcao.start(tmp.getRoot(), Recepcao.servidor(tmp.newFolder(), "1.0"));
        assertTrue(verificar().contains("A versão do formulário (1.0) está actualizada."));
        Recepcao.apontar(nova);
        String t = verificar();
        assertTrue(t, t.contains("Existe uma versão mais recente do formulário: 1.1"));
    }

    @Test(timeout = 60000)
    public void aoIniciarSoAvisaDeVersaoMaisRecente() throws Exception {
        // The socket's backlog takes the connection though nothing accepts it, and start must
        // still return within 4 seconds.
        try (ServerSocket mudo = new ServerSocket(0)) {  // takes the question, never answers
            long t0 = System.currentTimeMillis();
            Recepcao.start(tmp.getRoot(), mudo.getLocalPort());
            assertTrue(System.currentTimeMillis() - t0 < 4000);
        }  // now no server at all
        // Two seconds after the socket is closed, no dialog may be showing.
        Ui.pause(2000);
        assertFalse("a dialog at start", Ui.get(() -> Arrays.stream(Window.getWindows())
                .anyMatch(w -> w instanceof JDialog && w.isShowing())));

        Recepcao.apontar(Recepcao.servidor(tmp.newFolder(), "1.1"));
        Ui.edt(() -> fmeMain.frame.verifyConnection());
        JDialog m = Ui.modal(JOptionPane.class);
        assertTrue(Ui.get(() -> Ui.texts(m)).contains("Existe uma versão mais recente do formulário: 1.1"));
        Ui.edt(() -> Ui.click(m, "OK"));
    }

    // Acções > Verificar Versão > Verificar: the answer shown; then Cancelar
    private static String verificar() throws Exception {
        // invokeLater so the modal CVersaoOk dialog does not block this thread; premir presses
        // Verificar and returns the message, and Cancelar then closes the dialog.
        SwingUtilities.invokeLater(() -> fmeMain.frame.jMenuAccoes_VersaoOk_actionPerformed(null));
        JDialog v = Ui.modal(CVersaoOk.class);
        String t = Ui.premir(v, "Verificar");
        Ui.edt(() -> Ui.click(v, "Cancelar"));
        return t;
    }
}
