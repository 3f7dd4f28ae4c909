/*
 * Starts the program three ways and checks what each start builds: with vale-idt.xml, with
 * vale-inovacao.xml, and with no arguments. Each test goes through Ui.start and reads titles,
 * menus, page lists and combos on the event thread. The helpers menus and pages turn ordered lists
 * into '|'-ended strings, so one assertEquals checks both content and order. Ui.answer is armed
 * before an action that opens a modal dialog, because that dialog keeps the Ui.edt call from
 * returning until the waiting thread closes it.
 */
package fme;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import javax.swing.JComboBox;
import javax.swing.JMenuBar;
import javax.swing.JTextField;

import org.junit.Test;

// The three ways the program starts
public class StartTest {

    /**
     * Appends each menu title in bar order, each followed by '|'; a bar with no menus gives "".
     */
    static String menus(fmeFrame f) {
        JMenuBar b = f.getJMenuBar();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < b.getMenuCount(); i++) {
            s.append(b.getMenu(i).getText()).append('|');
        }
        return s.toString();
    }

    /**
     * Reads the static page list from the test thread, casting each entry to fmePagina and
     * appending its tag and a '|'.
     */
    static String pages() {
        StringBuilder s = new StringBuilder();
        for (Object p : fmeFrame.Paginas.paginas) {
            s.append(((fmePagina) p).tag).append('|');
        }
        return s.toString();
    }

    @Test
    public void valeIdtShowsItsPagesTablesAndAbout() throws Exception {
        fmeFrame f = Ui.start("vale-idt.xml");
        assertEquals("Vale I&DT - Formulário de Candidatura", Ui.get(f::getTitle));
        assertEquals("Ficheiro|Acções|Páginas|Ajuda|", menus(f));
        assertEquals("IdProm_1|Balanco|Proj_1|Proj_2_IDT|Texto1B_1|", pages());
        assertEquals("IdProm_1", fmeFrame.Paginas.actual.tag);
        // The five menu items match the five pages listed just above.
        assertEquals(5, f.jMenuPaginas.getItemCount());

        // choosing a page in the menu shows it; Proj_1 takes params/area
        Ui.edt(() -> f.jMenuPaginas.getItem(2).doClick());
        // Item 2 is the third page, Proj_1, so actual now points at it; its frame is shown as the
        // first component of the shared area, whose preferred size follows the page's size.
        Frame_Proj_1 p = (Frame_Proj_1) fmeFrame.Paginas.actual.frame;
        assertEquals("Área de I&DT", p.jLabel_Area.getText());
        assertSame(p, fmeFrame.Paginas.area.getComponent(0));
        assertEquals(p.getSize(), fmeFrame.Paginas.area.getPreferredSize());

        // combos hold the rows of their tables, after an empty choice
        JComboBox area = p.getJComboBox_Area();
        // The +1 is the empty choice at index 0, so index 1 holds the first table row.
        assertEquals(CTabelas.AreasQualif.data_table.size() + 1, area.getItemCount());
        assertEquals("01 - Investigação e desenvolvimento tecnológico", area.getItemAt(1));
        assertEquals(CTabelas.Entidades.data_table.size() + 1, p.getJComboBox_Entidade().getItemCount());
        // getPage reaches the page's frame even though that page is not the one shown.
        assertEquals("3 - Muito relevante", ((Frame_Proj_2_IDT) fmeFrame.Paginas.getPage("Proj_2_IDT")).getJComboBox_Obj_1().getItemAt(3));

        // Armed before the click, because the About dialog is modal and holds the invokeAndWait in
        // Ui.edt until OK is pressed.
        CompletableFuture<String> about = Ui.answer("OK");
        Ui.edt(() -> f.jMenuHelp_About_actionPerformed(null));
        // The future holds the dialog title and every text inside it, so contains is enough for
        // these checks.
        String t = Ui.text(about);
        assertTrue(t, t.contains("Vale I&DT - Formulário de Candidatura") && t.contains("Versão 1.0"));
    }

    @Test
    public void valeInovacaoHasItsOwnSecondProjectPage() throws Exception {
        fmeFrame f = Ui.start("vale-inovacao.xml");
        assertEquals("Vale Inovação - Formulário de Candidatura", Ui.get(f::getTitle));
        assertEquals("IdProm_1|Balanco|Proj_1|Proj_2_Inov|Texto1B_1|", pages());
        // The started flags show which objective register this configuration built: the Inovação
        // one, not the I&DT one.
        assertTrue(CBData.ObjectivosInov.started);
        assertFalse(CBData.ObjectivosIDT.started);
        assertEquals("Área de Inovação", ((Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1")).jLabel_Area.getText());
    }

    @Test
    public void withoutConfigurationOnlyTheParamsPage() throws Exception {
        // Ui.start clears fmeMain.Config, and with no arguments it stays null; the no-config data
        // then supplies only the Params page.
        fmeFrame f = Ui.start();
        assertNull(fmeMain.Config);
        assertTrue(fmeMain.cb instanceof CBData_Noconfig);
        assertEquals("Params|", pages());
        assertEquals("2007", CBData_Noconfig.Params.getByName("ano_cand").v);
        // Save and Enviar are off without a configuration, while the first File item stays usable.
        assertFalse(fmeFrame.jMenuFile_Save.isEnabled());
        assertFalse(fmeFrame.jMenuAccoes_Enviar.isEnabled());
        assertTrue(f.getJMenuBar().getMenu(0).getItem(0).isEnabled());

        // 2020 is not a year of the candidaturas: message, and the field keeps the focus
        JTextField ano = ((Frame_Params) fmeFrame.Paginas.actual.frame).getJTextField_AnoCand();
        // verify is called directly inside Ui.get, and the message it shows is modal, so the
        // answer must be running first.
        CompletableFuture<String> msg = Ui.answer("OK");
        boolean ok = Ui.get(() -> {
            ano.setText("2020");
            return ano.getInputVerifier().verify(ano);
        });
        // verify returning false is what keeps the focus in the field.
        assertFalse(ok);
        assertTrue(Ui.text(msg), Ui.text(msg).contains("Ano inválido (2020)"));
    }
}
