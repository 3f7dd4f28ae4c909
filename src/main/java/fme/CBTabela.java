/*
 * Table-shaped record: dados holds one String array per row with a cell for each entry of cols,
 * and a CHTabela handler serves those rows to a JTable. cols must be set before init_dados and
 * init_handler, which size their work from it. setColValue notifies the handler so the grid
 * repaints. XML reading depends on call order: xml_row advances the current row, then xml_value
 * fills that row and fires on_update; Clear resets the counter so the next read starts again at
 * row 0.
 */
package fme;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

//  Registo em forma de tabela: linhas de valores (String[]), uma coluna por CHTabColModel
//
//***************************************************************************************
class CBTabela extends XMLDataHandler {

    CHTabColModel cols[];
    Vector dados = new Vector();        // String[] por linha; números na forma _lib.to_string
    CHTabela handler;

    /**
     * -1 means no row has been read yet; the first xml_row moves it to row 0.
     */
    private int linha_xml = -1;        // linha em leitura

    void init_dados(int rows) {
        dados = new Vector();
        for (int i = 0; i < rows; i++) {
            String r[] = new String[cols.length];
            // Cells start as empty strings, not null, which getSum, isRowEmpty and isIncomplet
            // need because they call length() on every cell.
            java.util.Arrays.fill(r, "");
            dados.addElement(r);
        }
    }

    // Liga a tabela à JTable da página
    //
    void init_handler(JTable j) {
        // An existing handler, such as a subclass's CHTabQuadro, is reused instead of replaced.
        if (handler == null) {
            handler = new CHTabela();
        }
        handler.d = this;
        handler.j = j;
        handler.width = j.getWidth();
        // cdx maps each grid column to its model column, skipping hidden ones; with only columns 1
        // and 2 visible it becomes {1, 2}.
        int n = 0;
        for (int i = 0; i < cols.length; i++) {
            if (cols[i].visible) {
                n++;
            }
        }
        handler.cdx = new int[n];
        for (int i = 0, k = 0; i < cols.length; i++) {
            if (cols[i].visible) {
                handler.cdx[k++] = i;
            }
        }
        j.setModel(handler);
        j.setDefaultEditor(Object.class, new StdCellEditor(new JTextField()));
        j.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        j.getTableHeader().setReorderingAllowed(false);
        j.getTableHeader().setDefaultRenderer(new StdTableHeaderRenderer());
    }

    int getColIndex(String _tag) {
        for (int i = 0; i < cols.length; i++) {
            if (cols[i].col_tag.equals(_tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The tag must name a column; otherwise getColIndex gives -1 and the array access throws.
     */
    String getColValue(String _tag, int row) {
        return ((String[]) dados.elementAt(row))[getColIndex(_tag)];
    }

    void setColValue(String _tag, int row, String v) {
        ((String[]) dados.elementAt(row))[getColIndex(_tag)] = v;
        if (handler != null) {
            handler.fireTableRowsUpdated(row, row);
        }
    }

    /**
     * Blank cells count as zero and the others must parse as doubles, so "10", "" and "2.5" sum to
     * 12.5.
     */
    double getSum(String _tag) {
        double s = 0;
        for (int i = 0; i < dados.size(); i++) {
            String v = getColValue(_tag, i);
            if (v.length() > 0) {
                s += Double.parseDouble(v);
            }
        }
        return s;
    }

    // Valores preenchidos da coluna todos diferentes
    //
    boolean isUnique(String _tag) {
        Vector vistos = new Vector();
        for (int i = 0; i < dados.size(); i++) {
            String v = getColValue(_tag, i);
            if (v.length() > 0) {
                if (vistos.contains(v)) {
                    return false;
                }
                vistos.addElement(v);
            }
        }
        return true;
    }

    boolean isRowEmpty(int row) {
        String r[] = (String[]) dados.elementAt(row);
        for (int c = 0; c < r.length; c++) {
            if (r[c].length() > 0) {
                return false;
            }
        }
        return true;
    }

    // Primeira célula em falta numa linha em uso; fmt tem uma letra por
    // coluna: 'R' obrigatória, '-' não verificada
    //
    TabError isIncomplet(String fmt) {
        // Rows with every cell blank are not in use and are skipped; the scan stops at the first
        // required blank cell in row order. With fmt "-R" only column 1 is checked, and columns
        // past the end of fmt are never checked.
        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i)) {
                continue;
            }
            String r[] = (String[]) dados.elementAt(i);
            for (int c = 0; c < cols.length && c < fmt.length(); c++) {
                if (fmt.charAt(c) == 'R' && r[c].length() == 0) {
                    return new TabError(i, c, 'R', cols[c].col_tag, cols[c].col_name);
                }
            }
        }
        return null;
    }

    void Clear() {
        linha_xml = -1;
        for (int i = 0; i < dados.size(); i++) {
            java.util.Arrays.fill((String[]) dados.elementAt(i), "");
        }
        // An open cell editor is cancelled first so its pending text is not written back into the
        // row after the wipe.
        if (handler != null) {
            if (handler.j.isEditing()) {
                handler.j.getCellEditor().cancelCellEditing();
            }
            handler.fireTableDataChanged();
        }
    }

    // Eventos
    //
    void on_update(String _tag, int row, String v) {
    }

    String on_xml(String _tag, int row, String v) {
        return "";
    }

    // xml
    //
    String xml() {
        String s = "<" + tag + ">\n";
        for (int i = 0; i < dados.size(); i++) {
            String r[] = (String[]) dados.elementAt(i);
            s += "<reg>\n";
            for (int c = 0; c < cols.length; c++) {
                if (cols[c].xml_enabled) {
                    s += _lib.xml_encode(cols[c].col_tag, r[c]) + on_xml(cols[c].col_tag, i, r[c]);
                }
            }
            s += "</reg>\n";
        }
        return s + "</" + tag + ">\n";
    }

    void xml_row() {
        linha_xml++;
    }

    void xml_value(String _tag, String v) {
        int c = getColIndex(_tag);
        // Unknown tags, columns excluded from XML and rows outside dados are ignored, so reg
        // elements beyond the last row are dropped.
        if (c >= 0 && cols[c].xml_enabled && linha_xml >= 0 && linha_xml < dados.size()) {
            setColValue(_tag, linha_xml, v);
            on_update(_tag, linha_xml, v);
        }
    }
}
