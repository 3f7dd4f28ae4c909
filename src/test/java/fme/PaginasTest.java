/*
 * Fills the vale-idt pages through their Swing components and checks what lands in the CBData
 * registers, including the dirty flag, exclusive check boxes, CAE combos and the tourism flag
 * derived from the first project CAE. It also checks field validators that refuse input with a
 * message. The validator tests call the CFLib validators directly, with no dialog. Each test
 * starts vale-idt.xml again in @Before; proj2 also restarts inside its loop to cover
 * vale-inovacao.xml.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Vector;
import java.util.concurrent.CompletableFuture;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

// Filling each page through its components, and the validators the fields rest on
public class PaginasTest {

    @Before
    public void start() throws Exception {
        Ui.start("vale-idt.xml");
    }

    /**
     * Reads the stored string v of the field with that tag in a register.
     */
    static String v(CBRegisto r, String tag) {
        return r.getByName(tag).v;
    }

    // Chooses a code in the CAE column of a table, through its combo editor
    // (choosing ends the editing)
    static void chooseCae(JTable t, int row, String code) throws Exception {
        // Starting the edit and choosing in the combo run as one event-thread job. Choosing must
        // end the editing itself, which the assertion that the table is no longer editing checks.
        Ui.edt(() -> {
            t.editCellAt(row, 0);
            ((JComboBox) t.getEditorComponent()).setSelectedItem(code);
        });
        assertFalse(t.isEditing());
    }

    @Test
    public void idProm1() throws Exception {
        Frame_IdProm_1 p = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        // A fresh start is not dirty, and the first typed character makes it dirty.
        assertFalse(CBData.dirty);
        Ui.type(p.getJTextField_Nome(), "Metalúrgica do Vale, S.A.");
        assertEquals("Metalúrgica do Vale, S.A.", v(CBData.Promotor, "nome"));
        assertTrue(CBData.dirty);

        // The size check boxes act as one choice: Micro stores "1", then Media stores "3" and
        // clears Micro.
        Ui.edt(() -> p.getJCheckBox_Micro().doClick());
        assertEquals("1", v(CBData.Dimensao, "dimensao"));
        Ui.edt(() -> p.getJCheckBox_Media().doClick());
        assertFalse(p.getJCheckBox_Micro().isSelected());
        assertEquals("3", v(CBData.Dimensao, "dimensao"));

        JTable t = p.getJTable_CAE();
        chooseCae(t, 0, "25110");
        assertEquals("Fabricação de estruturas de construções metálicas", t.getValueAt(0, 1));

        // the % column takes only digits and separators while typing
        Ui.edt(() -> t.editCellAt(0, 2));
        // The letter in "7x5,5" is dropped while typing, giving "75,5". That text is stored with a
        // decimal point as "75.5" and shown with two decimals as "75,50".
        Ui.type(t.getEditorComponent(), "7x5,5");
        assertEquals("75,5", ((JTextField) t.getEditorComponent()).getText());
        assertTrue(Ui.get(() -> t.getCellEditor().stopCellEditing()));
        assertEquals("75.5", CBData.PromCae.getColValue("perc", 0));
        assertEquals("75,50", t.getValueAt(0, 2));

        // 150 is refused with a message, and the cell stays in editing
        CompletableFuture<String> msg = Ui.answer("OK");
        boolean ok = Ui.get(() -> {
            t.editCellAt(1, 2);
            ((JTextField) t.getEditorComponent()).setText("150");
            return t.getCellEditor().stopCellEditing();
        });
        assertFalse(ok);
        assertTrue(Ui.text(msg).contains("Percentagem inválida (150)"));
        assertEquals("", CBData.PromCae.getColValue("perc", 1));
    }

    @Test
    public void proj1() throws Exception {
        Frame_Proj_1 p = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        Ui.edt(() -> fmeFrame.Paginas.show("Proj_1"));
        Ui.type(p.getJTextField_Designacao(), "Sistema de rega");
        assertEquals("Sistema de rega", v(CBData.DadosProjecto, "designacao"));

        // money: typed, then shown formatted when the field is left
        JTextField eleg = p.getJTextField_Eleg();
        Ui.type(eleg, "1234,5");
        // Moving the focus away is what turns the typed "1234,5" into the shown "1.234,50"; the
        // stored value is "1234.5".
        Ui.edt(() -> p.getJTextField_Nome().requestFocusInWindow());
        assertEquals("1.234,50", Ui.get(eleg::getText));
        assertEquals("1234.5", v(CBData.DadosProjecto, "elegivel"));

        // letters are refused with a message, and the field keeps the focus
        CompletableFuture<String> msg = Ui.answer("OK");
        // verify is called directly on the event thread, so the refusal message appears while the
        // answer waits for it.
        boolean ok = Ui.get(() -> {
            eleg.setText("abc");
            return eleg.getInputVerifier().verify(eleg);
        });
        assertFalse(ok);
        assertTrue(Ui.text(msg).contains("Valor incorrecto"));
        // The field is emptied before other fields are typed into, since a verifier that refuses
        // keeps the focus in its field.
        Ui.edt(() -> eleg.setText(""));

        // Combo indexes map to zero-padded codes: area index 3 gives "03", entidade index 4 gives
        // "004". The entidade combo's tooltip shows the chosen name.
        Ui.edt(() -> p.getJComboBox_Area().setSelectedIndex(3));
        assertEquals("03", v(CBData.DadosProjecto, "area"));
        Ui.edt(() -> p.getJComboBox_Entidade().setSelectedIndex(4));
        assertEquals("004", v(CBData.DadosProjecto, "entidade"));
        assertEquals("Universidade do Porto - Faculdade de Engenharia", p.getJComboBox_Entidade().getToolTipText());

        Ui.type(p.getJTextField_Nome(), "Rui Lopes");
        Ui.type(p.getJTextField_Funcao(), "Director técnico");
        Ui.type(p.getJTextField_Telemovel(), "961234567");
        assertEquals("Rui Lopes|Director técnico|961234567", v(CBData.Responsavel, "nome") + "|"
                     + v(CBData.Responsavel, "funcao") + "|" + v(CBData.Responsavel, "telemovel"));
        JTextField email = p.getJTextField_Email();
        msg = Ui.answer("OK");
        // "a@b" is refused with a message, while a valid address is both accepted and stored.
        assertFalse(Ui.get(() -> {
            email.setText("a@b");
            return email.getInputVerifier().verify(email);
        }));
        assertTrue(Ui.text(msg).contains("E-mail inválido"));
        assertTrue(Ui.get(() -> {
            email.setText("ana@empresa.pt");
            return email.getInputVerifier().verify(email);
        }));
        assertEquals("ana@empresa.pt", v(CBData.Responsavel, "email"));

        // the first CAE of the project tells whether it is tourism
        chooseCae(p.getJTable_CAE(), 0, "55111");
        assertEquals("55111|1|Hotéis com restaurante", CBData.cae + "|" + CBData.turismo + "|"
                     + CBData.ProjCae.getColValue("cae_d", 0));
        chooseCae(p.getJTable_CAE(), 0, "62010");
        assertEquals("62010|0", CBData.cae + "|" + CBData.turismo);
        chooseCae(p.getJTable_CAE(), 1, "55201");
        assertEquals("62010|0", CBData.cae + "|" + CBData.turismo);
    }

    // Every score combo and "outros" field of both configurations keeps what is chosen or typed
    @Test
    public void proj2() throws Exception {
        // Both configurations run in one test, each restarted first, with the Objectivos and
        // Resultados registers chosen to match.
        for (String cfg : new String[] {"vale-idt.xml", "vale-inovacao.xml"}) {
            Ui.start(cfg);
            CBRegisto regs[] = cfg.equals("vale-idt.xml") ? new CBRegisto[] {CBData.ObjectivosIDT, CBData.ResultadosIDT}
                                                         : new CBRegisto[] {CBData.ObjectivosInov, CBData.ResultadosInov};
            for (CBRegisto r : regs) {
                Ui.edt(() -> fmeFrame.Paginas.show(r.getPagina()));
                for (Object o : r.Campos) {
                    CHCampo c = (CHCampo) o;
                    if (c instanceof CHCampo_Combo) {
                        // Any field that is not a combo is taken to be a CHCampo_Text. A combo set
                        // to index 2 must store "2", and typed text is stored as typed.
                        Ui.edt(() -> ((CHCampo_Combo) c).combo.setSelectedIndex(2));
                        assertEquals(c.tag, "2", c.v);
                    } else {
                        Ui.type(((CHCampo_Text) c).field, "Outro " + c.tag);
                        assertEquals("Outro " + c.tag, c.v);
                    }
                }
            }
        }
    }

    @Test
    public void texto1B1() throws Exception {
        Frame_Texto1B_1 p = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("Texto1B_1");
        Ui.edt(() -> fmeFrame.Paginas.show("Texto1B_1"));
        Ui.type(p.getJTextArea_Txt(), "Linha 1, çã");
        assertEquals("Linha 1, çã", v(CBData.Texto1B_1, "texto"));
        assertTrue(CBData.dirty);
    }

    @Test
    public void moneyValidators() {
        // Worked cases: "1.234,5" is stored as "1234.5" and shown as "1.234,50". "-10,126" is
        // rounded to "-10.13". "12.34" is refused because a group after a thousands separator
        // needs three digits. VLD_VALOR refuses a negative that the _S form takes.
        assertTrue(CFLib.VLD_VALOR_S.setText("1.234,5", false));
        assertEquals("1234.5", CFLib.VLD_VALOR_S.getString());
        assertEquals("1.234,50", CFLib.VLD_VALOR_S.getText());
        assertTrue(CFLib.VLD_VALOR_S.setText("-10,126", false));
        assertEquals("-10.13", CFLib.VLD_VALOR_S.getString());
        assertFalse(CFLib.VLD_VALOR_S.setText("12.34", false));       // misplaced thousands separator
        assertFalse(CFLib.VLD_VALOR_S.setText("12abc", false));
        assertFalse(CFLib.VLD_VALOR.setText("-1", false));
        assertTrue(CFLib.VLD_VALOR_S.setText("0", false));
        // Zero is stored as empty by VLD_VALOR_S but kept as "0" by VLD_VALOR_S0.
        assertEquals("", CFLib.VLD_VALOR_S.getString());              // 0 is empty, but kept by ValorS0
        assertTrue(CFLib.VLD_VALOR_S0.setText("0", false));
        assertEquals("0", CFLib.VLD_VALOR_S0.getString());
        assertFalse(CFLib.VLD_VALOR_S.acceptKey('a'));
    }

    @Test
    public void percentageEmailAndYearValidators() {
        // Percentages are accepted from 0 to 100 only: "100" passes, "100,01" and "-5" fail, and
        // "33,333" is stored with two decimals as "33.33". The minus key is refused outright.
        assertTrue(CFLib.VLD_PERC.setText("100", false));
        assertTrue(CFLib.VLD_PERC.setText("33,333", false));
        assertEquals("33.33", CFLib.VLD_PERC.getString());
        assertFalse(CFLib.VLD_PERC.setText("100,01", false));
        assertFalse(CFLib.VLD_PERC.setText("-5", false));
        assertFalse(CFLib.VLD_PERC.acceptKey('-'));

        assertTrue(CFLib.VLD_EMAIL.setText("ana@empresa.pt", false));
        // Each bad address is passed as the assertion message, so a failure names the address that
        // got through.
        for (String bad : new String[] {"a@b", "ana empresa@x.pt", "ana@@x.pt", "ana@x.", "anax.pt"}) {
            assertFalse(bad, CFLib.VLD_EMAIL.setText(bad, false));
        }

        // Years 2007 and 2013 are accepted; 2020 is refused, and so is "20.07", which has a
        // separator.
        assertTrue(CFLib.VLD_ANO.setText("2007", false));
        assertTrue(CFLib.VLD_ANO.setText("2013", false));
        assertFalse(CFLib.VLD_ANO.setText("2020", false));
        assertFalse(CFLib.VLD_ANO.setText("20.07", false));
    }

    // a table over NoFixedAbstractTableModel hides the fixed columns and takes edits in the others
    @Test
    public void noFixedColumnsModelEdits() throws Exception {
        Vector data = new Vector();
        data.addElement(new String[] {"fixa", "a"});
        // With 1 as the last argument, the "fixa" entry stays out of view, so editing view column
        // 0 writes element 1 of the row array.
        JTable t = new JTable(new NoFixedAbstractTableModel(data, new Object[] {"F", "A"}, 1));
        assertTrue(Ui.get(() -> t.editCellAt(0, 0)));
        Ui.edt(() -> {
            ((JTextField) t.getEditorComponent()).setText("b");
            t.getCellEditor().stopCellEditing();
        });
        assertEquals("b", ((String[]) data.elementAt(0))[1]);
    }
}
