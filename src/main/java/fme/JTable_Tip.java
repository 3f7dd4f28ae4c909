package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** Tabela que mostra o conteúdo da célula sob o rato como tooltip
 *  (útil quando o texto não cabe na coluna).
 */
class JTable_Tip extends JTable {

	private static final long serialVersionUID = 1L;

	JTable_Tip() {
		super();
	}

	/** Tabela de rows linhas de 18 pixels e da largura indicada;
	 *  o modelo é-lhe dado mais tarde pelo registo. */
	JTable_Tip(int rows, int width) {
		super();
		setRowHeight(18);
		setSize(width, rows * 18);
		setPreferredScrollableViewportSize(new Dimension(width, rows * 18));
	}

	public String getToolTipText(MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		int col = columnAtPoint(e.getPoint());
		if (row < 0 || col < 0) return null;
		Object v = getValueAt(row, col);
		if (v == null) return null;
		String s = v.toString();
		return s.trim().length() == 0 ? null : s;
	}
}
