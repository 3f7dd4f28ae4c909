/*
 * Drives the main frame's send action through its dialogs. A candidatura with errors stops at
 * Dialog_Valid. A filled one is saved to a file picked in a JFileChooser and then sent from the
 * CEnvio dialog. With Recepcao.livre() in place of a server, sending must fail quickly with a
 * message. Each test starts Recepcao over the temporary folder, and the @After stops it so the
 * next test starts without it.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Acções > Enviar against the reception server's stand-in
public class EnvioTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void parar() {
        Recepcao.parar();
    }

    @Test(timeout = 60000)
    public void enviaACandidaturaValidaEGuardada() throws Exception {
        File pasta = tmp.newFolder("recebidas");
        // The receiving folder is handed to Recepcao so the test can later check that nothing
        // arrived, or that the sent file arrived as 1.xml.
        Recepcao.start(tmp.getRoot(), Recepcao.servidor(pasta, "1.0"));

        // errors: Dialog_Valid, nothing sent
        SwingUtilities.invokeLater(() -> fmeMain.frame.jMenuFile_Send_actionPerformed(null));
        // The action is posted with invokeLater rather than run through Ui.edt, because the modal
        // dialog it opens would block that call and the test could not reach the dialog.
        JDialog valid = Ui.modal(Dialog_Valid.class);
        Ui.edt(() -> Ui.click(valid, "Fechar"));
        Ui.fill();
        assertEquals("-", Ui.get(() -> fmeFrame.jMenuAccoes_Validar_actionPerformed(null)));
        // An empty receiving folder shows that the failed validation sent nothing.
        assertEquals(0, pasta.list().length);

        // first time: asks the file name, saves, then CEnvio shows that file
        File f = new File(tmp.getRoot(), "candidatura.xml");
        JDialog envio = enviar(f);
        // The dialog's text field must name the file just saved through the chooser.
        assertEquals(f.getPath(), Ui.get(() -> Ui.find(envio, JTextField.class, null).getText()));
        String t = Ui.premir(envio, "Enviar");
        assertTrue(t, t.contains("Número de recepção: 1"));
        // The first receipt is stored as 1.xml and must match the saved file byte for byte.
        assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(pasta, "1.xml").toPath()));
        Ui.edt(() -> Ui.click(envio, "Fechar"));

        // The second send passes null because the candidatura already has a file, so no chooser is
        // expected, and the receipt number goes up to 2.
        JDialog outro = enviar(null);
        t = Ui.premir(outro, "Enviar");
        assertTrue(t, t.contains("Número de recepção: 2"));
        Ui.edt(() -> Ui.click(outro, "Fechar"));
    }

    @Test(timeout = 60000)
    public void servidorParadoDizQueNaoOContacta() throws Exception {
        Recepcao.start(tmp.getRoot(), Recepcao.livre());
        Ui.fill();
        JDialog envio = enviar(new File(tmp.getRoot(), "candidatura.xml"));
        long t0 = System.currentTimeMillis();
        String t = Ui.premir(envio, "Enviar");
        assertTrue(t, t.contains("Não foi possível contactar o servidor de recepção"));
        // The elapsed time bounds the failure to under 5 seconds, so a long wait for an
        // unreachable server fails the test.
        assertTrue(System.currentTimeMillis() - t0 < 5000);
        Ui.edt(() -> Ui.click(envio, "Fechar"));
    }

    // Acções > Enviar, giving the file name if asked: the CEnvio dialog
    private static JDialog enviar(File f) throws Exception {
        SwingUtilities.invokeLater(() -> fmeMain.frame.jMenuFile_Send_actionPerformed(null));
        if (f != null) {
            JFileChooser fc = Ui.find(Ui.modal(JFileChooser.class), JFileChooser.class, null);
            Ui.edt(() -> {
                fc.setSelectedFile(f);
                fc.approveSelection();
            });
        }
        return Ui.modal(CEnvio.class);
    }
}
