/*
 * Contract each page frame fulfils: printing, clearing, validation, a size, and parameters with a
 * tag.
 */
package fme;

import java.awt.Dimension;
import java.awt.print.Printable;
import java.util.HashMap;

interface Pagina_Base extends Printable{

	void print_page();
	void clear_page();
	
	CHValid_Grp validar_pg();
	
	public Dimension getSize(); 

	public void set_params( String tag , HashMap params );	
	
	
	
}
