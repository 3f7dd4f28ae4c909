/*
 * Reads the application's XML configuration through SAX events. Status and path track nesting: an
 * element holding only text is a leaf, and its text is filed according to the path of its
 * enclosing containers. Leaves set page fields, page params, table settings or hconfig entries.
 * When a reg container closes, a frame is built from the page fields gathered so far and added to
 * the page container.
 */
package fme;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tratador dos eventos de configuração, para carregar
 * padrões iniciais do aplicativo e 'xml' de configuração
 * padrão de tabelas.
 */
class CParseConfig  extends DefaultHandler {

	static HashMap hconfig = new HashMap();
	StringBuffer textBuffer; 

	int Status;
	String a_tag;

	/**
	 * Starting at "/" and adding "/"+tag yields paths like "//fme-config/paginas/reg" for a leaf
	 * inside reg.
	 */
	String path = new String("/");
	void _path_grow(String tag) {
		path = path+"/"+tag;
	}
	/**
	 * Drops the last "/"+tag, so tag must be the current last path segment.
	 */
	void _path_back(String tag) {
		path = path.substring(0, path.length() - tag.length() - 1); 
	}
	
	/* Paginas do Aplicativo e parametros */
	String pagina, classe, titulo;
	HashMap params = null;
	
	public CParseConfig() {
		Status = 0;
	}

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String sName,
			String qName, Attributes attrs)
			throws SAXException {
		// A second start with no end in between makes the previous element a container, so it
		// joins the path.
		if (Status == 1) _path_grow(a_tag);
		a_tag = qName;
		Status = 1;
		textBuffer = null;
	}
	
	public void endElement(String namespaceURI, String sName, String qName)
	throws SAXException {
		String v;
		if (Status == 1 && qName == a_tag) {
			if (textBuffer == null)
				v = "";
			else
				v = textBuffer.toString();
			if (path.equals("//fme-config/paginas/reg") && qName.equals("pagina"))
					{
				pagina = v;
			}
			if (path.equals("//fme-config/paginas/reg") && qName.equals("classe"))
					{
				classe = v;
			}
			if (path.equals("//fme-config/paginas/reg") && qName.equals("titulo"))
					{
				titulo = v;
				// Params are kept in a new map created here, so a reg's params must come after its
				// titulo.
				params = new HashMap();
			}
			if (path.equals("//fme-config/paginas/reg/params")) {
				params.put(qName, v);
			}
			if (path.equals("//fme-config/tabelas")) {
				CTabelas.mount_cfg_table(qName, v);
			}
			if (path.equals("//fme-config/hconfig")) {
				hconfig.put(qName, v);
				if (qName.equals("fme-config")) fmeMain.Config = v;
			}			
		} 
		// Status 0 means a child already ended, so this closes a container; path still ends with
		// its own name at this point.
		if (Status == 0) { 
			if (path.equals("//fme-config/paginas/reg")) {
				
				try {
					/*
					 * Instancia a classe do frame,
					 * Frame_'Classe'
					 */
					Object p = Class.forName("fme.Frame_"+classe).newInstance();
					Dimension d = ((Pagina_Base)p).getSize();
					((JInternalFrame)p).setPreferredSize(d);
					/* Paginas é o painel container das páginas
					* do aplicativo. */
					fmeFrame.Paginas.add(((JInternalFrame)p), pagina, titulo);
					/*
					* Inicia valors default do flags p/pagina
					*/
					((Pagina_Base)p).set_params(pagina, params);
				} catch (Exception e) {
					// A failed page load shows a dialog and parsing goes on.
					JOptionPane.showMessageDialog(null, "Config ("+classe+"):"+e.toString());
				}
			}
			_path_back(qName);
		}
		Status = 0;
		textBuffer = null;
	}

	/**
	 * Text may arrive in several chunks; they are joined until the element ends.
	 */
	public void characters(char buf[], int offset, int len)
			throws SAXException {
		String s = new String(buf, offset, len);
		if (textBuffer == null) {
			textBuffer = new StringBuffer(s);
		} else {
			textBuffer.append(s);
		}
	}
}
