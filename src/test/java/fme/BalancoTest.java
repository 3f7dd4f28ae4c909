package fme;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The Balanço page: values typed in the table, the computed totals and the page's rules
public class BalancoTest {

    JTable t;

    @Before
    public void start() throws Exception {
        Ui.start("vale-idt.xml");
        t = ((Frame_Balanco) fmeFrame.Paginas.getPage("Balanco")).getJTable_Balanco();
        // Showing the page makes it the actual page that validar reads.
        Ui.edt(() -> fmeFrame.Paginas.show("Balanco"));
    }

    // Types the value in a cell of the table, as the user does, and ends the editing
    void type(int row, int col, String v) throws Exception {
        Ui.edt(() -> t.editCellAt(row, col));
        Ui.type(t.getEditorComponent(), v);
        // true means the editor accepted the value and it reached the table.
        assertTrue(Ui.get(() -> t.getCellEditor().stopCellEditing()));
    }

    String validar() throws Exception {
        CHValid_Grp g = Ui.get(() -> ((Frame_Balanco) fmeFrame.Paginas.actual.frame).validar_pg());
        // Returns only the messages of the first group; "" means no messages at all.
        return g.n_msgs() == 0 ? "" : ((CHValid_Grp) g.grps.get(0)).msgs.toString();
    }

    @Test
    public void totalsAndRules() throws Exception {
        assertTrue(validar().contains("Pré-projecto - preenchimento obrigatório"));

        // The x is not taken while typing, so the cell holds 1000, shown as "1.000,00".
        type(1, 1, "1x000");                        // letters are not taken while typing
        type(8, 1, "500");
        assertEquals("Activos fixos tangíveis", t.getValueAt(1, 0));
        assertEquals("1.000,00", t.getValueAt(1, 1));
        assertEquals("1.000,00", t.getValueAt(0, 1));   // ACTIVO NÃO CORRENTE
        assertEquals("500,00", t.getValueAt(4, 1));     // ACTIVO CORRENTE
        // 1.000,00 non-current plus 500,00 current gives 1.500,00.
        assertEquals("1.500,00", t.getValueAt(9, 1));   // TOTAL DO ACTIVO
        assertFalse(t.isCellEditable(9, 1));
        assertFalse(t.isCellEditable(2, 0));
        assertTrue(CBData.dirty);

        String erros = validar();
        assertTrue(erros, erros.contains("Total do Activo (1.500,00) é diferente do Total do Capital Próprio e Passivo (0,00)"));

        type(11, 1, "1500");                       // Capital realizado
        // The capital side now totals 1.500,00, equal to the assets, so no errors remain.
        assertEquals("1.500,00", t.getValueAt(24, 1));
        assertEquals("", validar());

        // the Pós-projecto column, once filled, must balance too
        type(20, 2, "10");
        // Pós-projecto now has 10 on the liability side against 0 assets, so it does not balance.
        assertTrue(validar().contains("Balanço pós-projecto"));
    }

    @Test
    public void negativeResultLowersTheEquity() throws Exception {
        type(11, 1, "1000");
        type(15, 1, "-250,5");                    // Resultado líquido do período
        assertEquals("-250,50", t.getValueAt(15, 1));
        // 1.000,00 capital minus 250,50 loss gives 749,50.
        assertEquals("749,50", t.getValueAt(10, 1));    // CAPITAL PRÓPRIO
        type(20, 1, "250,5");                     // Fornecedores
        // 749,50 equity plus 250,50 suppliers gives 1.000,00.
        assertEquals("1.000,00", t.getValueAt(24, 1));
        type(3, 1, "1000");
        // 1.000,00 of assets matches the 1.000,00 total, so the page validates.
        assertEquals("", validar());
    }
}
