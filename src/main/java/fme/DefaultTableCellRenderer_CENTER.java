/*
 * Swing cell renderer that draws each cell's text horizontally centred and is otherwise standard.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_CENTER extends DefaultTableCellRenderer {
  DefaultTableCellRenderer_CENTER() {
    super();
    this.setHorizontalAlignment(SwingConstants.CENTER);
  }
}
