package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Caixa de escolha cuja lista pode ser mais larga do que a caixa
 *  (por exemplo, códigos estreitos com designações compridas).
 */
class SteppedComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	private int popupWidth = 0;

	// alarga a lista depois de a caixa lhe ter dado a sua própria largura
	private PopupMenuListener alargar = null;

	SteppedComboBox() {
		super();
		ligar_popup();
	}

	void setPopupWidth(int w) {
		popupWidth = w;
	}

	public void updateUI() {
		super.updateUI();
		ligar_popup();
	}

	private void ligar_popup() {
		if (alargar == null) {
			alargar = new PopupMenuListener() {
				public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
					alargar_popup((JPopupMenu) e.getSource());
				}
				public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
				public void popupMenuCanceled(PopupMenuEvent e) {}
			};
		}
		Object popup = getUI().getAccessibleChild(this, 0);
		if (popup instanceof JPopupMenu) {
			((JPopupMenu) popup).removePopupMenuListener(alargar);
			((JPopupMenu) popup).addPopupMenuListener(alargar);
		}
	}

	private void alargar_popup(JPopupMenu popup) {
		if (popup.getComponentCount() == 0) return;
		Component c = popup.getComponent(0);
		if (!(c instanceof JScrollPane)) return;
		Insets in = popup.getInsets();
		int w = Math.max(popupWidth, getWidth()) - in.left - in.right;
		Dimension d = c.getPreferredSize();
		if (d.width >= w) return;
		d = new Dimension(w, d.height);
		c.setPreferredSize(d);
		c.setMinimumSize(d);
		c.setMaximumSize(d);
	}
}
