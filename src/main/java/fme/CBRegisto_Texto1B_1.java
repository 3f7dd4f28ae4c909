/*
 * Wraps a page holding a single text area as a record with one field, texto, and uses the tag as
 * the page name. validar requires the text to be non-empty and at most 32000 characters long.
 */
package fme;

/** Pagina generica com uma area de texto
 *
 */
class CBRegisto_Texto1B_1 extends CBRegisto {

    @Override
    public String getPagina() {
        return tag;
    }
    String titulo = "";
    Frame_Texto1B_1 P;

    CBRegisto_Texto1B_1(String _tag, String _titulo) {
        tag = _tag;
        P = (Frame_Texto1B_1) fmeFrame.Paginas.getPage(tag);
		if (P == null)
			return;
        titulo = _titulo;
        initialize();
    }

    /**
     * Takes the frame directly instead of looking it up by tag; as with the other constructor, a
     * null frame leaves the record uninitialised.
     */
    CBRegisto_Texto1B_1(Frame_Texto1B_1 frame, String _tag, String _titulo) {
        P = frame;
        tag = _tag;
		if (P == null)
			return;
        titulo = _titulo;
        initialize();
    }

    void initialize() {
        started = true;
        Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Txt(), this));
    }

    /**
     * cp must not be null; a non-empty cp is appended to the title of a newly created group.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        String tit = titulo;
        if (cp.length() > 0)
            tit += cp;
        if (err_list == null)
            err_list = new CHValid_Grp(this, tit);
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        if (getByName("texto").isEmpty())
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
        if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000)
            err_list.add_msg(new CHValid_Msg("texto", erro));
        return err_list;
    }
}
