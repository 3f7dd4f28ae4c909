/*
 * Holds the company-size choice from page "IdProm_1" as one option field whose three checkboxes
 * stand for the values "1", "2" and "3". validar requires that one of them is chosen.
 */
package fme;

class CBRegisto_Dimensao extends CBRegisto {
    @Override
    public String getPagina() {return "IdProm_1";}       

    Frame_IdProm_1 IdProm_1 = null;

    CBRegisto_Dimensao()  {
        IdProm_1 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        if (IdProm_1 == null) return;
        initialize();
    }

    /**
     * Takes the frame directly instead of looking it up; unlike the no-argument constructor, it
     * makes no null check.
     */
    CBRegisto_Dimensao(Frame_IdProm_1 frame)  {
        IdProm_1 = frame;
        initialize();
    }
    
    void initialize()  {
        
        this.tag = "Dimensao";

        started  = true;

        String[] opt_vl = {"1","2","3"};
        // The checkboxes are added in the order of opt_vl: Micro, Pequena, then Media.
        CHCampo_Opt opt_dim = new CHCampo_Opt("dimensao", opt_vl,this ); 
        opt_dim.addComponent( IdProm_1.getJCheckBox_Micro() );
        opt_dim.addComponent( IdProm_1.getJCheckBox_Pequena() );
        opt_dim.addComponent( IdProm_1.getJCheckBox_Media() );
        opt_dim.dummy = IdProm_1.jCheckBox_DimensaoClear;
        Campos.add( opt_dim );

    }

    void on_update( String tag ) {  }



    CHValid_Grp validar( CHValid_Grp err_list ) {

        if ( err_list == null )    err_list = new CHValid_Grp ( this , "Dimensão" );

        extract();

        //
        //  Campos
        //
        if ( getByName("dimensao").isEmpty() )
            err_list.add_msg( new CHValid_Msg("dimensao","%o") );

        return err_list;
    }
}
