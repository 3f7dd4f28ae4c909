/*
 * Promoter-identification record holding one text field, the name, bound to the IdProm_1 page.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {
    @Override
    public String getPagina() {return "IdProm_1";}

    Frame_IdProm_1 IdProm_1 = null;

    CBRegisto_Promotor()  {

        this.tag = "Promotor";

        IdProm_1 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        // Without that page the record stays not started and has no fields.
        if (IdProm_1 == null) return;

        started  = true;

        Campos.add( new CHCampo_Text("nome", IdProm_1.getJTextField_Nome(), null, this) );
    }

    CHValid_Grp validar( CHValid_Grp err_list ) {

        // A new group is made only when the caller passes none, so several records can add to one
        // shared list.
        if ( err_list == null )    err_list = new CHValid_Grp ( this , "Identificação do Promotor" );

        extract();

        if ( getByName("nome").isEmpty() )
            err_list.add_msg( new CHValid_Msg("nome","Nome - %o") );

        return err_list;
    }
}
