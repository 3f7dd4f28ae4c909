/*
 * Binds the project manager's name, role, mobile phone and e-mail from page "Proj_1" to a record
 * tagged "Responsavel". validar requires all four to be filled.
 */
package fme;

class CBRegisto_Responsavel extends CBRegisto {
    @Override
    public String getPagina() {return "Proj_1";}       

    Frame_Proj_1 P07;

    CBRegisto_Responsavel()  {

        this.tag = "Responsavel";

        P07 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        if (P07 == null) return;

        started  = true;

        // Name and role are built without the owning record as the last argument, unlike the phone
        // and e-mail fields.
        Campos.add( new CHCampo_Text("nome"  , P07.getJTextField_Nome()     , null   ) );
        Campos.add( new CHCampo_Text("funcao", P07.getJTextField_Funcao()   , null   ) );
        Campos.add( new CHCampo_Text("telemovel", P07.getJTextField_Telemovel(), null, this) );
        // Only the e-mail field carries a validator, CFLib.VLD_EMAIL; the phone accepts any text.
        Campos.add( new CHCampo_Text("email"    , P07.getJTextField_Email()   , CFLib.VLD_EMAIL, this) );

    }

    void on_update( String tag ) {  }



    CHValid_Grp validar( CHValid_Grp err_list ) {

        // A group titled for this record is created when the caller passes none.
        if ( err_list == null )    err_list = new CHValid_Grp ( this , "Responsável pelo Projecto" );

        extract();

        //
        //  Campos
        //
        if ( getByName("nome").isEmpty() )
            err_list.add_msg( new CHValid_Msg("nome","Nome - %o") );
        if ( getByName("funcao").isEmpty() )
            err_list.add_msg( new CHValid_Msg("funcao","Função no promotor - %o") );
        if ( getByName("telemovel").isEmpty() )
            err_list.add_msg( new CHValid_Msg("telemovel","Telemóvel - %o") );
        if ( getByName("email").isEmpty() )
            err_list.add_msg( new CHValid_Msg("email","E-mail - %o") );

        return err_list;
    }

}
