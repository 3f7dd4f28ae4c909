/*
 * Tests Imprimir Página and Imprimir and how a page is cut into sheets. The page job is swapped
 * through CHPrintPage.pj: either SemImpressora, which stands for a machine with no printer, or a
 * PostScript stream printer from impressoraPS. folhas renders each sheet of a Printable into an
 * image, and folha builds a sheet whose printable width equals the handler's scaleWidth. This lets
 * escuros count dark pixels at known places, such as the header, the footer and the cells mapped
 * through naFolha. The last test checks that the sheets of a tall page join back into the whole
 * page and never cut a table row.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.*;

import org.junit.Test;

// Ficheiro > Imprimir Página and Imprimir; the sheets of a page
public class PrintTest {

    // No printer
    static class SemImpressora extends PrinterJob {
        /**
         * printDialog answers false and print throws, so the test only passes if the action stops
         * with a message before printing.
         */
        public void setPrintable(Printable p) {}
        public void setPrintable(Printable p, PageFormat f) {}
        public void setPageable(Pageable p) {}
        public boolean printDialog() { return false; }
        public PageFormat pageDialog(PageFormat f) { return f; }
        public PageFormat defaultPage(PageFormat f) { return f; }
        public PageFormat validatePage(PageFormat f) { return f; }
        public void print() { throw new AssertionError("printed with no printer"); }
        public void setCopies(int n) {}
        public int getCopies() { return 1; }
        public String getUserName() { return ""; }
        public void setJobName(String n) {}
        public String getJobName() { return ""; }
        public void cancel() {}
        public boolean isCancelled() { return false; }
    }

    // A printer writing PostScript into the stream
    static ByteArrayOutputStream impressoraPS() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CHPrintPage.pj = PrinterJob.getPrinterJob();
        // Takes the first PostScript stream service, so at least one must be installed. Its output
        // goes into the returned byte stream.
        CHPrintPage.pj.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
        return out;
    }

    // A sheet as wide as the page's scale width (scale 1), margin 36
    static PageFormat folha(CHPrint h, int altura) {
        // The paper is the printable size plus 36 on each side. With altura 600, the paper is 672
        // high and the printable band runs from 36 to 636, the bottom the footer check uses.
        Paper p = new Paper();
        p.setSize(h.scaleWidth + 72, altura + 72);
        p.setImageableArea(36, 36, h.scaleWidth, altura);
        PageFormat pf = new PageFormat();
        pf.setPaper(p);
        return pf;
    }

    static List<BufferedImage> folhas(Printable p, PageFormat pf) throws Exception {
        return Ui.get(() -> {
            List<BufferedImage> l = new ArrayList<>();
            // Sheets are rendered until the Printable answers NO_SUCH_PAGE; reaching 30 sheets is
            // taken as a page that never ends.
            for (int i = 0; i < 30; i++) {
                BufferedImage im = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = im.createGraphics();
                g.setColor(Color.white);
                g.fillRect(0, 0, im.getWidth(), im.getHeight());
                int r = p.print(g, pf, i);
                g.dispose();
                if (r == Printable.NO_SUCH_PAGE) return l;
                l.add(im);
            }
            throw new AssertionError("endless");
        });
    }

    // Dark pixels in the rectangle of the sheet
    static int escuros(BufferedImage im, Rectangle r) {
        int n = 0;
        for (int y = r.y; y < r.y + r.height; y++)
            for (int x = r.x; x < r.x + r.width; x++) {
                Color c = new Color(im.getRGB(x, y));
                // A pixel counts as dark when its red, green and blue sum to less than 250 out of
                // 765.
                n += c.getRed() + c.getGreen() + c.getBlue() < 250 ? 1 : 0;
            }
        return n;
    }

    // A component's inside on the first sheet
    static Rectangle naFolha(JInternalFrame page, CHPrint h, Component c, Rectangle r) {
        // The component rectangle is moved into content-pane coordinates and shifted by the sheet
        // margin of 36 plus the handler's margins. It is then shrunk by 2 on each side, so borders
        // next to it are not counted.
        Rectangle s = SwingUtilities.convertRectangle(c, r, page.getContentPane());
        s.translate(36 + h.margem_x, 36 + h.margem_y);
        s.grow(-2, -2);
        return s;
    }

    @Test
    public void imprimirPaginaPrintsThePageWithHeaderAndFooters() throws Exception {
        fmeFrame f = Ui.start("vale-idt.xml");
        Frame_IdProm_1 p = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        JTable t = p.getJTable_CAE();
        Ui.edt(() -> {
            p.getJTextField_Nome().setText("Metalúrgica do Vouga, Lda");
            t.getModel().setValueAt("10711", 0, 0);
            t.getModel().setValueAt("100", 0, 2);
        });
        // The job is replaced before the menu action runs, so the action finds no printer.
        CHPrintPage.pj = new SemImpressora();
        CompletableFuture<String> msg = Ui.answer("OK");
        Ui.edt(() -> f.jMenuFile_ImprimirPagina_actionPerformed(null));
        assertTrue(Ui.text(msg), Ui.text(msg).contains("Não existe nenhuma impressora instalada."));

        CHPrint h = p.print_handler;
        assertEquals("Metalúrgica do Vouga, Lda", h.footer_promotor);
        List<BufferedImage> l = folhas(p, folha(h, 600));
        assertEquals(1, l.size());
        BufferedImage im = l.get(0);
        int w = h.scaleWidth;
        FontMetrics fm = im.createGraphics().getFontMetrics(CHPrint.letra_header);
        // The header band is one line of the header font high at the top of the printable area,
        // and it must hold more than 50 dark pixels.
        assertTrue("header", escuros(im, new Rectangle(36, 36, w, fm.getAscent() + fm.getDescent())) > 50);
        fm = im.createGraphics().getFontMetrics(CHPrint.letra_footer);
        int a = fm.getAscent() + fm.getDescent();
        // The promoter's name is looked for in the right quarter of the footer's last line, ending
        // at the printable bottom (636).
        assertTrue("promoter in the footer", escuros(im, new Rectangle(36 + w * 3 / 4, 636 - a, w / 4, a)) > 20);
        assertTrue("the typed name", escuros(im, naFolha(p, h, p.getJTextField_Nome().getParent(), p.getJTextField_Nome().getBounds())) > 30);
        assertTrue("the CAE row", escuros(im, naFolha(p, h, t, t.getCellRect(0, 0, false))) > 10);
        // The empty second CAE row must print with no dark pixels at all.
        assertEquals("an empty row", 0, escuros(im, naFolha(p, h, t, t.getCellRect(1, 0, false))));
    }

    @Test
    public void imprimirPrintsTheTickedPagesAndFecharCloses() throws Exception {
        fmeFrame f = Ui.start("vale-idt.xml");
        ByteArrayOutputStream ps = impressoraPS();
        // The dialog must offer 5 check boxes, which Desmarcar clears and Marcar ticks. Only boxes
        // 1 and 3 are then left ticked, and the test expects these to be Balanco and Proj_2_IDT.
        CompletableFuture<String> d = Ui.answer(x -> {
            Dialog_Print dp = (Dialog_Print) x;
            assertEquals(5, dp.checks.size());
            Ui.click(dp, "Desmarcar");
            for (Object c : dp.checks) assertFalse(((JCheckBox) c).isSelected());
            Ui.click(dp, "Marcar");
            for (Object c : dp.checks) assertTrue(((JCheckBox) c).isSelected());
            for (int i = 0; i < 5; i++) ((JCheckBox) dp.checks.get(i)).setSelected(i == 1 || i == 3);
            Ui.click(dp, "Imprimir");
        });
        Ui.edt(() -> f.jMenuFile_Imprimir_actionPerformed(null));
        Ui.text(d);
        Frame_Balanco b = (Frame_Balanco) fmeFrame.Paginas.getPage("Balanco");
        Frame_Proj_2_IDT p2 = (Frame_Proj_2_IDT) fmeFrame.Paginas.getPage("Proj_2_IDT");
        assertTrue(b.print_handler != null && p2.print_handler != null);
        PageFormat pf = CHPrintPage.pj.defaultPage();
        int n = folhas(b, pf).size() + folhas(p2, pf).size();
        // Each "%%Page:" comment in the PostScript marks one sheet. Their count must equal the
        // sheets the two pages render at the job's default page format.
        assertEquals(n, ps.toString("ISO-8859-1").split("\n%%Page:", -1).length - 1);

        // Answering Fechar must print nothing, so the stream keeps its size.
        int antes = ps.size();
        d = Ui.answer("Fechar");
        Ui.edt(() -> f.jMenuFile_Imprimir_actionPerformed(null));
        Ui.text(d);
        assertEquals(antes, ps.size());
    }

    @Test
    public void aTallPageGoesOnOverSheetsWithEveryRowOnce() throws Exception {
        Ui.start("vale-idt.xml");
        Frame_Balanco p = (Frame_Balanco) fmeFrame.Paginas.getPage("Balanco");
        impressoraPS();
        Ui.edt(p::print_page);
        CHPrint h = p.print_handler;
        int altura = p.getSize().height;
        // The reference sheet is 100 taller than the page, so the whole page fits on one sheet.
        // The 500-high sheet then forces several.
        BufferedImage ref = folhas(p, folha(h, altura + 100)).get(0);
        List<BufferedImage> l = folhas(p, folha(h, 500));
        assertTrue(l.size() > 1);

        // each sheet's content band is the next slice of the whole page
        int x = 36 + h.margem_x + 5, y0 = 36 + h.margem_y, fim = 0;
        List<Integer> cortes = new ArrayList<>();
        for (BufferedImage im : l) {
            int a = 0;
            while (y0 + a < im.getHeight() && im.getRGB(x, y0 + a) != Color.white.getRGB()) a++;
            assertTrue(a > 0 && fim + a <= altura);
            for (int y = 0; y < a; y++)
                for (int c = 36; c < 36 + h.scaleWidth; c++)
                    assertEquals("sheet " + cortes.size() + " at " + y, ref.getRGB(c, y0 + fim + y), im.getRGB(c, y0 + y));
            fim += a;
            cortes.add(fim);
        }
        // The band heights must add up to exactly the page height, so nothing is printed twice or
        // lost.
        assertEquals(altura, fim);

        // no cut goes through a row of the balance sheet
        JTable t = p.getJTable_Balanco();
        // Each row rectangle is moved into content-pane coordinates, and no cut may fall strictly
        // inside a row.
        for (int i = 0; i < t.getRowCount(); i++) {
            Rectangle r = SwingUtilities.convertRectangle(t, t.getCellRect(i, 0, true), p.getContentPane());
            for (int c : cortes) assertFalse("row " + i + " cut at " + c, r.y < c && c < r.y + r.height);
        }
    }
}
