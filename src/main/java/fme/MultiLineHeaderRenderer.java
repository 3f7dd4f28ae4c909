/*
 * Renders a table header cell as a JList with one row per line of the cell's text, so header
 * captions containing line breaks show on several centered lines. One instance serves every header
 * cell: each call reloads its list data and returns itself.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class MultiLineHeaderRenderer extends JList
                              implements TableCellRenderer {

    public MultiLineHeaderRenderer() {
    		
    		Color cinza = new Color( 212 ,208 ,200 );
    		
        Border border = BorderFactory.createBevelBorder( BevelBorder.RAISED ,
                new Color( 237 ,236 ,233) ,  cinza,
                new Color( 103 ,101 ,98) , cinza);
         
			setOpaque(true);        
        setBackground( cinza );
        setBorder( border );
        // Takes the list's default cell renderer, which is treated here as a JLabel, centers it
        // and fixes each line's height at 18 pixels.
        ListCellRenderer renderer = getCellRenderer();
        
        ((JLabel)renderer).setHorizontalAlignment( JLabel.CENTER );
        
        
        ((JLabel)renderer).setPreferredSize(new Dimension( ((JLabel)renderer).getWidth() , 18 ));
        setCellRenderer( renderer );
    }

    public Component getTableCellRendererComponent( JTable table, Object value,
                                    boolean isSelected, boolean hasFocus,
                                    int row, int column) {
        // Null values render as an empty header. Reading a StringReader line by line splits the
        // text on line breaks, so "Total\nAno" becomes the two rows "Total" and "Ano".
        setFont( fmeFrame.letra_pequena );
        String str = (value == null) ? "" : value.toString();
        BufferedReader br = new BufferedReader( new StringReader(str) );
        String line;
        Vector v = new Vector();
        try {
            while ( (line=br.readLine()) != null ) {
                v.addElement( line );
            }
        } catch( IOException ex ) {
            ex.printStackTrace();
        }
        setListData( v );
        return this;
    }
}
