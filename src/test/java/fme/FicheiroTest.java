/*
 * Exercises Guardar, Guardar Como, Abrir and Sair on the main frame. fillAndSave starts a
 * configuration, fills every page and saves through Guardar, with the chooser answered by
 * Ui.answerFile. dados() takes the XML of every started register as one string, so data read back
 * by a later open can be compared with it directly. Other tests check that opening a file that is
 * not a candidatura changes nothing, that an external entity in a DOCTYPE adds no text, and that
 * Sair with unsaved changes asks first.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Guardar, Guardar Como, Abrir and Sair
public class FicheiroTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Every started register as it would be written
    static String dados() throws Exception {
        // Built inside Ui.get so the registers are read on the event thread. Registers whose
        // started flag is false are left out, so untouched pages add nothing to the snapshot.
        return Ui.get(() -> {
            StringBuilder s = new StringBuilder();
            for (XMLDataHandler r : CBData.Registos) {
                if (r.started) {
                    s.append(r.xml());
                }
            }
            return s.toString();
        });
    }

    static void open(File f) throws Exception {
        // The answer to the chooser is registered before the menu action runs, since the modal
        // chooser opens inside that action; Ui.text then waits until it has been answered.
        CompletableFuture<String> chooser = Ui.answerFile(f);
        Ui.edt(() -> fmeMain.frame.jMenuFile_Open_actionPerformed(null));
        Ui.text(chooser);
    }

    // Fills every page, saves with Guardar (asking the name), then as it was
    File fillAndSave(String cfg) throws Exception {
        Ui.start(cfg);
        Ui.fill();
        File f = new File(tmp.getRoot(), "candidatura.xml");
        CompletableFuture<String> chooser = Ui.answerFile(f);
        // The first flag false means plain Guardar, and the true value later gives Guardar Como;
        // the call must return true for the save to count.
        assertTrue(Ui.get(() -> fmeMain.frame.jMenuFile_Save_actionPerformed(null, false, false, false)));
        Ui.text(chooser);
        // A successful save clears the dirty flag.
        assertFalse(CBData.dirty);
        return f;
    }

    @Test
    public void saveThenOpenInAFreshProgram() throws Exception {
        File f = fillAndSave("vale-idt.xml");
        String saved = dados();
        String xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        // The file must open with the XML declaration, the candidatura root and an fme-config
        // element naming the configuration; that element is what lets a program started with no
        // configuration open the file.
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<candidatura>\n<fme-config>vale-idt.xml</fme-config>"));
        // The typed text's ampersand and angle brackets must be written escaped as entities.
        assertTrue(xml.contains("<texto>Descrição: acção &amp; &lt;inovação&gt;.</texto>"));
        assertTrue(xml.contains("<area>01</area>\n<area_d>Investigação e desenvolvimento tecnológico</area_d>"));
        assertTrue(xml.contains("<cae>55111</cae>\n<cae_d>Hotéis com restaurante</cae_d>\n<perc>40</perc>"));

        // a later Guardar writes to the same file without asking
        Ui.edt(() -> CBData.Promotor.getByName("nome").setStringValue("Outro nome"));
        assertTrue(Ui.get(() -> fmeMain.frame.jMenuFile_Save_actionPerformed(null, false, false, false)));
        assertTrue(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains("<nome>Outro nome</nome>"));
        // The original name is put back and saved again, so the file once more matches the
        // snapshot taken before the change and the later comparison with it holds.
        Ui.edt(() -> CBData.Promotor.getByName("nome").setStringValue("Têxteis Exemplo, Lda"));
        assertTrue(Ui.get(() -> fmeMain.frame.jMenuFile_Save_actionPerformed(null, false, false, false)));

        // Guardar Como always asks
        File g = new File(tmp.getRoot(), "copia");
        CompletableFuture<String> chooser = Ui.answerFile(g);
        assertTrue(Ui.get(() -> fmeMain.frame.jMenuFile_Save_actionPerformed(null, true, false, false)));
        Ui.text(chooser);
        // The name given without an extension is saved with .xml appended.
        assertTrue(new File(tmp.getRoot(), "copia.xml").isFile());

        // A fresh start before Abrir means everything compared afterwards can only have come from
        // the file.
        Ui.start("vale-idt.xml");
        open(f);
        assertEquals(saved, dados());
        assertFalse(CBData.dirty);
        Frame_IdProm_1 p = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        assertTrue(p.getJCheckBox_Pequena().isSelected());
        assertEquals("Têxteis Exemplo, Lda", p.getJTextField_Nome().getText());
        assertEquals("Tecelagem de fio do tipo algodão", p.getJTable_CAE().getValueAt(0, 1));
        Frame_Proj_1 p3 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        assertEquals("25.000,00", p3.getJTextField_Eleg().getText());
        assertEquals(4, p3.getJComboBox_Entidade().getSelectedIndex());
        // The Balanço totals are compared through the table model, so they must have been computed
        // again after loading.
        assertEquals("1.000,00", CBData.Balanco.handler.getValueAt(24, 1));   // totals computed again
        assertEquals("2.500,50", CBData.Balanco.handler.getValueAt(9, 2));
    }

    @Test
    public void openWithoutConfigurationMountsTheFilesOne() throws Exception {
        File f = fillAndSave("vale-inovacao.xml");
        String saved = dados();
        // Started with no configuration, Abrir must mount the one named in the file: Config, the
        // title, that configuration's pages, no Params page and enabled Guardar and Enviar menus.
        Ui.start();
        open(f);
        assertEquals("vale-inovacao.xml", fmeMain.Config);
        assertTrue(fmeMain.cb instanceof CBData);
        assertNotNull(fmeFrame.Paginas.getPage("Proj_2_Inov"));
        assertNull(fmeFrame.Paginas.getPage("Params"));
        assertEquals("Vale Inovação - Formulário de Candidatura", fmeMain.frame.getTitle());
        assertTrue(fmeFrame.jMenuFile_Save.isEnabled() && fmeFrame.jMenuAccoes_Enviar.isEnabled());
        assertEquals(saved, dados());
    }

    @Test
    public void aFileThatIsNotACandidaturaChangesNothing() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        String before = dados();
        File txt = tmp.newFile("notas.xml");
        // Two bad inputs are tried: text that is not XML at all, and well-formed XML whose root is
        // not a candidatura.
        Files.write(txt.toPath(), "isto não é xml".getBytes(StandardCharsets.UTF_8));
        File other = tmp.newFile("outro.xml");
        Files.write(other.toPath(), "<?xml version=\"1.0\"?><outro><nome>x</nome></outro>".getBytes(StandardCharsets.UTF_8));
        for (File f : new File[] {txt, other}) {
            // A new answer is registered on each pass, because each open shows its own message.
            CompletableFuture<String> msg = Ui.answer("OK");
            Ui.edt(() -> fmeMain.cb.open(f));
            assertTrue(Ui.text(msg).contains("não é uma candidatura"));
            assertEquals(before, dados());
        }
    }

    @Test
    public void aFileFromElsewhereReadsNoOtherFile() throws Exception {
        File segredo = tmp.newFile("segredo.txt");
        Files.write(segredo.toPath(), "conteúdo local".getBytes(StandardCharsets.UTF_8));
        File f = tmp.newFile("recebida.xml");
        // The DOCTYPE declares an external entity pointing at a local file. The expected name "A"
        // shows that the entity contributed none of that file's text.
        Files.write(f.toPath(), ("<?xml version=\"1.0\"?><!DOCTYPE candidatura [<!ENTITY x SYSTEM \""
                + segredo.toURI() + "\">]><candidatura><fme-config>vale-idt.xml</fme-config>"
                + "<Promotor><nome>A&x;</nome></Promotor></candidatura>").getBytes(StandardCharsets.UTF_8));
        Ui.start("vale-idt.xml");
        Ui.edt(() -> fmeMain.cb.open(f));
        assertEquals("A", PaginasTest.v(CBData.Promotor, "nome"));
    }

    @Test
    public void exitWithChangesAsks() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        // Answering Cancelar to the save question must leave the frame showing.
        CompletableFuture<String> ask = Ui.answer("Cancelar");
        Ui.edt(() -> fmeMain.frame.jMenuFile_Exit_actionPerformed(null));
        String t = Ui.text(ask);
        assertTrue(t, t.contains("Deseja guardá-las?") && t.contains("Sim") && t.contains("Não"));
        assertTrue(fmeMain.frame.isShowing());
    }
}
