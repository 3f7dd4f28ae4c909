/*
 * Swing cell renderer that draws each cell's text right-aligned and is otherwise standard.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_RIGTH extends DefaultTableCellRenderer {
  DefaultTableCellRenderer_RIGTH() {
    super();
    this.setHorizontalAlignment(SwingConstants.RIGHT);
  }
}
