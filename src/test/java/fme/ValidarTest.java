/*
 * Checks validation through the program's own paths. validar calls a page's validar_pg on the
 * event thread and flattens its message groups with msgs. The menu actions open Dialog_Valid,
 * whose tree arvore renders one row per line, with one leading space per depth. Most tests start
 * from vale-idt.xml and fill every page validly with Ui.fill, change one field or table with por
 * or cae, and compare the exact messages. The 90-second rule ends a test left waiting on a dialog
 * that never appears.
 */
package fme;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

// Acções > Validar Página and Validar; the rules of the registers
public class ValidarTest {

    @Rule
    public Timeout timeout = Timeout.seconds(90);

    /**
     * The common ending of every required-field message.
     */
    private static final String O = "preenchimento obrigatório";

    /**
     * Takes names and values in pairs and sets each named field from its string.
     */
    private static void por(CBRegisto r, String... tv) {
        for (int i = 0; i < tv.length; i += 2) r.getByName(tv[i]).setStringValue(tv[i + 1]);
    }

    // rows: code, %
    private static void cae(CBTabela t, String... cv) {
        // Writes all four rows, with the code in column 0 and the % in column 2. Pairs fill rows
        // from 0, and later rows are blanked, so a case never keeps rows from fill. Example: two
        // pairs fill rows 0 and 1 and clear rows 2 and 3.
        for (int i = 0; i < 4; i++) {
            t.handler.setValueAt(2 * i < cv.length ? cv[2 * i] : "", i, 0);
            t.handler.setValueAt(2 * i < cv.length ? cv[2 * i + 1] : "", i, 2);
        }
    }

    /**
     * A group's own messages come first, then each sub-group's recursively, each ending in '|'; ""
     * means no errors.
     */
    private static String msgs(CHValid_Grp g) {
        StringBuilder s = new StringBuilder();
        for (Object m : g.msgs) s.append(m).append('|');
        for (Object x : g.grps) s.append(msgs((CHValid_Grp) x));
        return s.toString();
    }

    private static String validar(String pagina) throws Exception {
        return Ui.get(() -> msgs(((Pagina_Base) fmeFrame.Paginas.getPage(pagina)).validar_pg()));
    }

    private static String arvore(Dialog_Valid d) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < d.jTree.getRowCount(); i++) {
            TreePath p = d.jTree.getPathForRow(i);
            // Path count minus one gives the indent: the root is flush, and each deeper level adds
            // a space.
            s.append(" ".repeat(p.getPathCount() - 1)).append(p.getLastPathComponent()).append('\n');
        }
        return s.toString();
    }

    @Test
    public void validarPaginaListsTheMessagesUnderPageAndGroup() throws Exception {
        fmeFrame f = Ui.start("vale-idt.xml");
        CompletableFuture<String> d = Ui.answer(x -> {
            assertEquals("Pág. 1 - Identificação do Promotor\n"
                    + " Identificação do Promotor\n  Nome - preenchimento obrigatório\n"
                    + " Dimensão\n  preenchimento obrigatório\n"
                    + " Actividade(s) Económica(s) do Promotor\n"
                    + "  Deve indicar as CAE's correspondentes a 100% da actividade\n", arvore((Dialog_Valid) x));
            Ui.click(x, "Fechar");
        });
        // With errors, the action is expected to return "", and the dialog stays open until the
        // answer thread presses Fechar.
        assertEquals("", Ui.get(() -> f.jMenuAccoes_ValidarPagina_actionPerformed(null)));
        Ui.text(d);

        // Once every page is filled, Validar Página shows an OK message instead of the tree.
        Ui.fill();
        CompletableFuture<String> ok = Ui.answer("OK");
        Ui.edt(fmeFrame.jMenuAccoes_ValidarPagina::doClick);
        assertTrue(Ui.text(ok), Ui.text(ok).contains("Não foram detectados erros."));
    }

    @Test
    public void validarGoesOverEveryPageIrShowsAPage() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        // No answer is armed here, so any dialog would hang the call until the timeout rule; "-"
        // is the result expected with every page valid.
        assertEquals("-", Ui.get(() -> fmeFrame.jMenuAccoes_Validar_actionPerformed(null)));

        // Clearing only the text leaves one error, on page 5.
        Ui.edt(() -> por(CBData.Texto1B_1, "texto", ""));
        CompletableFuture<String> d = Ui.answer(x -> {
            Dialog_Valid v = (Dialog_Valid) x;
            assertEquals("Validação\n Pág. 5 - Descrição do Projecto\n  Descrição do Projecto\n"
                    + "   preenchimento obrigatório\n", arvore(v));
            // Rows 0 to 3 are root, page, group and message; Ir on the message row shows that
            // page, which the last assertion checks.
            v.jTree.setSelectionRow(3);
            Ui.click(x, "Ir");
        });
        assertEquals("", Ui.get(() -> fmeFrame.jMenuAccoes_Validar_actionPerformed(null)));
        Ui.text(d);
        assertEquals("Texto1B_1", fmeFrame.Paginas.actual.tag);
    }

    @Test
    public void caeTablesWantDistinctFullRowsSumming100Decreasing() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        for (CBTabela t : new CBTabela[] {CBData.PromCae, CBData.ProjCae}) {
            // Each case gives the expected messages, then two rows of code and %. The cases are a
            // repeated code, a row missing its %, 60 + 30 = 90 short of 100, 40 before 60
            // (reported as 40,00 < 60,00), and 50 + 50, which passes.
            String[][] casos = {
                {"Não podem existir CAE's repetidas|", "10711", "60", "10711", "40"},
                {"Linha 2 incompleta: % - " + O + "|", "10711", "100", "10712", ""},
                {"Deve indicar as CAE's correspondentes a 100% da actividade|", "10711", "60", "10712", "30"},
                {"Deve indicar as CAE's por ordem decrescente de % (40,00 < 60,00)|", "10711", "40", "10712", "60"},
                {"", "10711", "50", "10712", "50"}};
            for (String[] c : casos) {
                Ui.edt(() -> cae(t, c[1], c[2], c[3], c[4]));
                // t.tag names the failing table; getPagina gives the page that holds it.
                assertEquals(t.tag, c[0], validar(t.getPagina()));
            }
        }
    }

    @Test
    public void proj2WantsOneToThreeScoresOutrosWithBoth() throws Exception {
        Ui.start("vale-idt.xml");
        CBRegisto o = CBData.ObjectivosIDT, r = CBData.ResultadosIDT;
        // With nothing scored, each of the two groups reports a required message.
        assertEquals(O + "|" + O + "|", validar("Proj_2_IDT"));

        Ui.edt(() -> {
            // Four scores in each group is one over the limit of three.
            por(o, "obj_1", "1", "obj_2", "2", "obj_3", "3", "obj_4", "1");
            por(r, "res_1", "1", "res_2", "2", "res_3", "3", "res_4", "1");
        });
        assertEquals("Pontue no máximo três objectivos|Pontue no máximo três resultados|", validar("Proj_2_IDT"));

        Ui.edt(() -> {
            // Three scores are cleared, leaving one in each group. Each group gets one "outros"
            // line with a text but no score, and the next line's score with no text, each reported
            // by its line number.
            por(o, "obj_2", "", "obj_3", "", "obj_4", "", "outros_8", "Exportar", "obj_9", "2");
            por(r, "res_2", "", "res_3", "", "res_4", "", "outros_9", "Patente", "res_10", "2");
        });
        assertEquals("Outros objectivos relevantes (8): Pontuação - " + O + "|Outros objectivos relevantes (9): Texto - " + O
                + "|Outros resultados relevantes (9): Pontuação - " + O + "|Outros resultados relevantes (10): Texto - " + O + "|",
                validar("Proj_2_IDT"));

        Ui.edt(() -> {
            // Filling the missing halves completes every outros line, so no message remains.
            por(o, "obj_8", "3", "outros_9", "Novos mercados");
            por(r, "res_9", "3", "outros_10", "Nova marca");
        });
        assertEquals("", validar("Proj_2_IDT"));
    }

    @Test
    public void theTextHoldsAtMost32000Characters() throws Exception {
        Ui.start("vale-idt.xml");
        // 32000 characters pass and 32001 fail, so the limit includes 32000.
        Ui.edt(() -> por(CBData.Texto1B_1, "texto", "x".repeat(32000)));
        assertEquals("", validar("Texto1B_1"));
        Ui.edt(() -> por(CBData.Texto1B_1, "texto", "x".repeat(32001)));
        assertEquals("Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.|", validar("Texto1B_1"));
    }

    @Test
    public void theProjectAndItsResponsavelAreRequired() throws Exception {
        Ui.start("vale-idt.xml");
        Ui.fill();
        // Each pair is a field name and the label its message uses; the first three belong to
        // DadosProjecto, the rest to Responsavel.
        String[][] casos = {{"designacao", "Designação"}, {"elegivel", "Investimento Elegível"}, {"area", "Área de I&DT"},
            {"nome", "Nome"}, {"funcao", "Função no promotor"}, {"telemovel", "Telemóvel"}, {"email", "E-mail"}};
        for (int i = 0; i < casos.length; i++) {
            String[] c = casos[i];
            CBRegisto reg = i < 3 ? CBData.DadosProjecto : CBData.Responsavel;
            // The filled value is restored after each case, so every run sees only its own missing
            // field.
            String antes = reg.getByName(c[0]).v;
            Ui.edt(() -> por(reg, c[0], ""));
            assertEquals(c[1] + " - " + O + "|", validar("Proj_1"));
            Ui.edt(() -> por(reg, c[0], antes));
        }
        assertEquals("", validar("Proj_1"));
    }
}
