/*
 * Groups a page's tag, caption, n_pag string, menu item and internal frame.
 */
package fme;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;

class fmePagina {
  public String tag;
  public String caption;
  public String n_pag;
  public JMenuItem menuItem;
  public JInternalFrame frame;
}
