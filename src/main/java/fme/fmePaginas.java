/*
 * Holds the form's pages as internal frames, each with an item in the Pages menu, and shows one at
 * a time inside a scrollable panel with no layout manager. add registers a page and numbers it by
 * position; show finds a page by tag, swaps it into the panel and sizes the panel so the scroll
 * pane reaches its whole extent; clear empties the list, menu and panel together. Unknown tags
 * yield null or an empty caption.
 */
package fme;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicInternalFrameUI;

//  Contentor das páginas do formulário: uma página visível de cada vez,
//  com deslocamento, e um item no menu Páginas por página
//
//***************************************************************************************
class fmePaginas {

    fmeFrame frame;
    Vector paginas = new Vector();      // fmePagina, pela ordem da configuração
    fmePagina actual = null;            // página visível

    JPanel area = new JPanel(null);
    JScrollPane scroll = new JScrollPane(area);

    fmePaginas(fmeFrame _frame) {
        frame = _frame;
        // Wheel and arrow scrolling move 18 pixels per step.
        scroll.getVerticalScrollBar().setUnitIncrement(18);
    }

    void add(JInternalFrame f, String tag, String titulo) {
        fmePagina p = new fmePagina();
        p.tag = tag;
        p.caption = titulo;
        // Numbers start at 1, so the third page added gets "3".
        p.n_pag = Integer.toString(paginas.size() + 1);
        p.frame = f;
        p.menuItem = new JMenuItem(titulo);
        p.menuItem.addActionListener(new fmeFrame_jMenuPagina_actionAdapter(frame));
        frame.jMenuPaginas.add(p.menuItem);
        ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
        f.setLocation(0, 0);
        f.setVisible(true);
        paginas.addElement(p);
    }

    fmePagina getPagina(String tag) {
        for (int i = 0; i < paginas.size(); i++) {
            fmePagina p = (fmePagina) paginas.elementAt(i);
            if (p.tag.equals(tag)) {
                return p;
            }
        }
        return null;
    }

    JInternalFrame getPage(String tag) {
        fmePagina p = getPagina(tag);
        return p == null ? null : p.frame;
    }

    String getCaption(String tag) {
        fmePagina p = getPagina(tag);
        return p == null ? "" : p.caption;
    }

    // Mostra a página, com a extensão que o seu getSize() indica
    //
    void show(String tag) {
        fmePagina p = getPagina(tag);
        if (p == null) {
            return;
        }
        area.removeAll();
        area.add(p.frame);
        // The panel's preferred size is what drives the scroll bars, so it takes the page's own
        // size; the cast needs every shown page to be a Pagina_Base.
        area.setPreferredSize(((Pagina_Base) p.frame).getSize());
        actual = p;
        area.revalidate();
        area.repaint();
        // Puts the view back at the top-left corner after each switch.
        area.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
    }

    void clear() {
        paginas.removeAllElements();
        frame.jMenuPaginas.removeAll();
        area.removeAll();
        area.setPreferredSize(new Dimension(0, 0));
        actual = null;
    }
}
