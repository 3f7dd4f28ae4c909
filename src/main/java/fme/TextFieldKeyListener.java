/*
 * Filters the characters typed into a formatted text field, using the validator of the
 * CHCampo_Text stored in the field's "handler" client property.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

class TextFieldKeyListener extends KeyAdapter{

	JFormattedTextField j;
	TextFieldKeyListener( JFormattedTextField _j ){ j = _j; }

         public void keyTyped(KeyEvent e){
    
	      // The property must already hold a CHCampo_Text whose vld is set, or this line or the
	      // acceptKey call fails.
	      CHCampo_Text h = (CHCampo_Text) j.getClientProperty( "handler" );
	      CFType vld = h.vld;
      
	     
	      char c = e.getKeyChar();
	      
      		// Editing keys pass. Other characters are consumed when the validator refuses them.
      		if ( c == KeyEvent.VK_BACK_SPACE ) return;
     		if ( c == KeyEvent.VK_DELETE ) return;
	      
     		if( ! vld.acceptKey( c ) ){
     			e.consume();
     		} 
     		
        }   

	}
