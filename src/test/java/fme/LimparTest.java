/*
 * Checks Limpar Página and Limpar from the Acções menu on a filled vale-idt candidatura. Each test
 * starts with every page filled and the dirty flag cleared, so any later change of that flag comes
 * from the clearing itself. answer() registers the button before running the job on the event
 * thread, since the confirmation is modal, and then waits for the dialog's text.
 */
package fme;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;

// Limpar Página and Limpar
public class LimparTest {

    @Before
    public void start() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        // The flag is cleared by hand after filling, so that answering Não can be shown to leave
        // it unset.
        CBData.dirty = false;
    }

    void answer(String button, Ui.Job job) throws Exception {
        CompletableFuture<String> ask = Ui.answer(button);
        Ui.edt(job);
        Ui.text(ask);
    }

    @Test
    public void limparPaginaEmptiesOnlyThePageShown() throws Exception {
        Ui.edt(() -> fmeFrame.Paginas.show("IdProm_1"));
        answer("Não", () -> fmeMain.frame.jMenuAccoes_LimparPagina_actionPerformed(null));
        assertEquals("Têxteis Exemplo, Lda", CBData.Promotor.getByName("nome").v);
        assertFalse(CBData.dirty);

        answer("Sim", () -> fmeMain.frame.jMenuAccoes_LimparPagina_actionPerformed(null));
        Frame_IdProm_1 p = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        assertEquals("", p.getJTextField_Nome().getText());
        assertFalse(p.getJCheckBox_Pequena().isSelected());
        assertEquals("", CBData.Dimensao.getByName("dimensao").v);
        assertEquals("", p.getJTable_CAE().getValueAt(0, 1));
        assertTrue(CBData.dirty);
        // The Responsavel name lives on another page and must survive clearing this one.
        assertEquals("Ana Sá", CBData.Responsavel.getByName("nome").v);

        Ui.edt(() -> fmeFrame.Paginas.show("Balanco"));
        answer("Sim", () -> fmeMain.frame.jMenuAccoes_LimparPagina_actionPerformed(null));
        // The Balanço total cell is emptied while its row label stays, so labels are not data that
        // clearing removes.
        assertEquals("", CBData.Balanco.handler.getValueAt(9, 1));
        assertEquals("TOTAL DO ACTIVO", CBData.Balanco.handler.getValueAt(9, 0));
    }

    @Test
    public void limparEmptiesEveryPage() throws Exception {
        answer("Sim", () -> fmeMain.frame.jMenuAccoes_Limpar_actionPerformed(null));
        for (XMLDataHandler r : CBData.Registos) {
            if (r instanceof CBRegisto) {
                for (Object c : ((CBRegisto) r).Campos) {
                    assertEquals(((CHCampo) c).tag, "", ((CHCampo) c).v);
                }
            }
        }
        // After Limpar, the CAE percentages sum to zero, the eligible amount is empty and the
        // Pós-projecto total is empty.
        assertEquals(0.0, CBData.ProjCae.getSum("perc"), 0);
        assertEquals("", ((Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1")).getJTextField_Eleg().getText());
        assertEquals("", CBData.Balanco.getColValue("pos", 24));
        assertTrue(CBData.dirty);
    }
}
