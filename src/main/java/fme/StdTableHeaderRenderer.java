/*
 * Header renderer that gives the default label a raised gray bevel, a 10-point Lucida Sans font,
 * centered text and a 22-pixel height.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

class StdTableHeaderRenderer extends DefaultTableCellRenderer{
 
	Color cinza = new Color( 212 , 208 , 200 );
	
	/**
	 * Built once per renderer and shared by every header cell it paints.
	 */
	Border border = BorderFactory.createBevelBorder( BevelBorder.RAISED ,
		   new Color( 237 ,236 ,233) ,  cinza,
		   new Color( 103 ,101 ,98) , cinza);
	

		public Component getTableCellRendererComponent( JTable table, Object value,
                boolean isSelected, boolean hasFocus,
                int row, int column) {

			// The superclass returns this renderer itself. Styling is reapplied on each call,
			// because the superclass may have reset the colors.
			Component c = super.getTableCellRendererComponent(table, value,
			isSelected, hasFocus, row, column);
			if (c instanceof JLabel) {
			((JLabel) c).setBorder( border );
			
			((JLabel) c).setFont( new Font( "Lucida Sans" , Font.PLAIN, 10) );
			((JLabel) c).setBackground( cinza );
			((JLabel) c).setHorizontalAlignment( JLabel.CENTER );

			((JLabel) c).setPreferredSize(new Dimension( ((JLabel) c).getWidth() , 22 ));
			}   
	
			return c; 
	
	
	}

};
