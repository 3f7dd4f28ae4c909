package fme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

//  Impressão de uma página do formulário: a página é escalada para a largura da folha
//  e repartida pelas folhas que a sua altura pedir, com cabeçalho e rodapés em cada uma.
//  As margens e a largura de escala estão em unidades da página.
//
//***************************************************************************************
class CHPrint {

	JInternalFrame page;
	int margem_x = 0, margem_y = 0, dx_expand = 0;
	String header, footer_medida, footer_pag, footer_promotor;
	int scaleWidth;

	static Font letra_header = new Font("Dialog", Font.BOLD, 10);
	static Font letra_footer = new Font("Dialog", Font.PLAIN, 7);

	CHPrint(JInternalFrame _page) {
		page = _page;
		scaleWidth = ((Pagina_Base) page).getSize().width;
	}

	// Prepara a página (mesmo que não seja a que está à vista) para ser pintada inteira
	void start() {
		Dimension d = ((Pagina_Base) page).getSize();
		int w = Math.max(page.getWidth(), d.width);
		int h = Math.max(page.getHeight(), d.height);
		if (w != page.getWidth() || h != page.getHeight()) page.setSize(w, h);
		layout(page);
		Container c = page.getContentPane();
		if (c.getWidth() < d.width || c.getHeight() < d.height) {
			c.setSize(Math.max(c.getWidth(), d.width), Math.max(c.getHeight(), d.height));
			layout(c);
		}
	}

	// Dispõe a árvore de componentes; as tabelas em JScrollPane recebem o seu cabeçalho
	// (o que acontece ao serem mostradas pela primeira vez)
	private void layout(Component c) {
		if (!(c instanceof Container)) return;
		Container p = (Container) c;
		if (p instanceof JScrollPane && ((JScrollPane) p).getViewport().getView() instanceof JTable) {
			JScrollPane sp = (JScrollPane) p;
			JTableHeader th = ((JTable) sp.getViewport().getView()).getTableHeader();
			if (th != null && (sp.getColumnHeader() == null || sp.getColumnHeader().getView() == null))
				sp.setColumnHeaderView(th);
		}
		p.doLayout();
		for (int i = 0; i < p.getComponentCount(); i++) layout(p.getComponent(i));
	}

	void scaleToWidth(int w) {
		scaleWidth = w;
	}

	void print_page() {
		PrinterJob pj = CHPrintPage.pj;
		if (pj.getPrintService() == null) {
			JOptionPane.showMessageDialog(fmeMain.frame, "Não existe nenhuma impressora instalada.",
					"Imprimir", JOptionPane.WARNING_MESSAGE);
			return;
		}
		pj.setPrintable((Printable) page);
		try {
			pj.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(fmeMain.frame, "Erro na impressão:\n" + (e.getCause() != null ? e.getCause() : e),
					"Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	private static boolean vazio(String s) {
		return s == null || s.trim().length() == 0;
	}

	// Texto cortado com "..." para caber em w
	private static String cabe(String s, FontMetrics fm, double w) {
		if (vazio(s) || fm.stringWidth(s) <= w) return vazio(s) ? "" : s;
		while (s.length() > 0 && fm.stringWidth(s + "...") > w) s = s.substring(0, s.length() - 1);
		return s + "...";
	}

	// Onde a página é cortada entre folhas: cada folha leva até 'fatia' unidades, mas o corte
	// sobe para o topo de um componente (ou linha de tabela) que o atravesse
	private Vector cortes(int fatia, int altura) {
		Vector u = new Vector(), v = new Vector();
		unidades(page.getContentPane(), u);
		for (int y = 0; y < altura;) {
			v.addElement(Integer.valueOf(y));
			int c = Math.min(y + fatia, altura);
			for (boolean mudou = c < altura; mudou;) {
				mudou = false;
				for (int i = 0; i < u.size(); i++) {
					Rectangle r = (Rectangle) u.elementAt(i);
					if (r.y > y && r.y < c && r.y + r.height > c) { c = r.y; mudou = true; }
				}
			}
			y = c;
		}
		v.addElement(Integer.valueOf(altura));
		return v;
	}

	// Rectângulos visíveis (na página) das peças que não devem ser partidas
	private void unidades(Component c, Vector u) {
		if (!c.isVisible() || !(c instanceof JComponent)) return;
		JComponent j = (JComponent) c;
		Rectangle vis = j.getVisibleRect();
		if (c instanceof JTable) {
			JTable t = (JTable) c;
			for (int i = 0; i < t.getRowCount(); i++) {
				Rectangle r = t.getCellRect(i, 0, true).intersection(vis);
				if (!r.isEmpty()) u.addElement(SwingUtilities.convertRectangle(t, r, page.getContentPane()));
			}
		} else if (j.getComponentCount() > 0 && !(c instanceof JComboBox)) {
			for (int i = 0; i < j.getComponentCount(); i++) unidades(j.getComponent(i), u);
		} else if (!vis.isEmpty())
			u.addElement(SwingUtilities.convertRectangle(c, vis, page.getContentPane()));
	}

	int print(Graphics g, PageFormat pf, int pageIndex) {
		int altura = ((Pagina_Base) page).getSize().height;
		double ix = pf.getImageableX(), iy = pf.getImageableY();
		double iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
		double s = iw / Math.max(1, scaleWidth);

		FontMetrics fmh = g.getFontMetrics(letra_header), fmf = g.getFontMetrics(letra_footer);
		double topo = vazio(header) ? 0 : fmh.getHeight() + 6;
		double rodape = fmf.getHeight() + 6;
		double y0 = Math.max(topo, margem_y * s);              // início do conteúdo na folha
		int fatia = (int) Math.floor((ih - rodape - y0) / s);  // altura da página em cada folha
		if (fatia < 1) return Printable.NO_SUCH_PAGE;
		Vector cortes = cortes(fatia, altura);
		int n = cortes.size() - 1;
		if (pageIndex >= n) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		g2.setStroke(new BasicStroke(0.5f));
		if (!vazio(header)) {
			g2.setFont(letra_header);
			g2.drawString(cabe(header, fmh, iw), (float) ix, (float) (iy + fmh.getAscent()));
			g2.draw(new java.awt.geom.Line2D.Double(ix, iy + topo - 3, ix + iw, iy + topo - 3));
		}
		String pag = vazio(footer_pag) ? "" : footer_pag;
		if (n > 1) pag = (pag + " (" + (pageIndex + 1) + "/" + n + ")").trim();
		double yf = iy + ih - fmf.getDescent();
		g2.setFont(letra_footer);
		g2.draw(new java.awt.geom.Line2D.Double(ix, iy + ih - rodape + 3, ix + iw, iy + ih - rodape + 3));
		String p = cabe(pag, fmf, iw / 3);
		String m = cabe(footer_medida, fmf, iw / 2 - fmf.stringWidth(p) / 2 - 8);
		String r = cabe(footer_promotor, fmf, iw / 2 - fmf.stringWidth(p) / 2 - 8);
		g2.drawString(m, (float) ix, (float) yf);
		g2.drawString(p, (float) (ix + (iw - fmf.stringWidth(p)) / 2), (float) yf);
		g2.drawString(r, (float) (ix + iw - fmf.stringWidth(r)), (float) yf);

		// Conteúdo: a fatia pageIndex da página, escalada
		int y_ini = ((Integer) cortes.elementAt(pageIndex)).intValue();
		int h = ((Integer) cortes.elementAt(pageIndex + 1)).intValue() - y_ini;
		g2.translate(ix, iy + y0);
		g2.scale(s, s);
		g2.translate(margem_x, -y_ini);
		g2.clipRect(-margem_x, y_ini, scaleWidth, h);
		RepaintManager rm = RepaintManager.currentManager(page);
		boolean db = rm.isDoubleBufferingEnabled();
		rm.setDoubleBufferingEnabled(false);
		try {
			page.getContentPane().printAll(g2);
		} finally {
			rm.setDoubleBufferingEnabled(db);
			g2.dispose();
		}
		return Printable.PAGE_EXISTS;
	}
}
