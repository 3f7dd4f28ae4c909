package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollPane;

/** Volta a pintar a tabela quando a barra de deslocamento do seu painel se move. */
class MyAdjustmentListener implements AdjustmentListener {

	public void adjustmentValueChanged(AdjustmentEvent e) {
		Container p = ((Component) e.getSource()).getParent();
		if (p instanceof JScrollPane) {
			JScrollPane sp = (JScrollPane) p;
			sp.getViewport().repaint();
			if (sp.getColumnHeader() != null)
				sp.getColumnHeader().repaint();
		} else if (p != null) {
			p.repaint();
		}
	}
}
