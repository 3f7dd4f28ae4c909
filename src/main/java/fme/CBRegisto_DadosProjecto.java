/*
 * Binds the project-characterisation fields on page "Proj_1" (designation, eligible amount,
 * qualification area and entity) to a record tagged "DadosProjecto". The constructor wires each
 * widget to a field, on_update keeps the entity combo's tooltip in step with its code, on_xml adds
 * lookup-table designations beside the area and entity codes, and validar reports the required
 * fields left empty.
 */
package fme;

class CBRegisto_DadosProjecto extends CBRegisto {
    @Override
    public String getPagina() {return "Proj_1";}       

    CBRegisto_DadosProjecto()  {
        
        this.tag = "DadosProjecto";

        P07 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        // If the page is not registered, the constructor returns before setting started, so no
        // fields are added.
        if (P07 == null) return;

        started  = true;

        Campos.add( new CHCampo_Text("designacao" , P07.getJTextField_Designacao() , null , this ) );
        // The eligible amount is the only field here given a validator, CFLib.VLD_VALOR_S.
        Campos.add( new CHCampo_Text("elegivel"   , P07.getJTextField_Eleg()       , CFLib.VLD_VALOR_S   , this ) );
        Campos.add( new CHCampo_Combo("area"      , "AreasQualif"                  , P07.getJComboBox_Area()  , this ) );
        Campos.add( new CHCampo_Combo("entidade"  , "Entidades"                    , P07.getJComboBox_Entidade()  , this ) );
    }

    public Frame_Proj_1 P07;

    void on_update( String tag ) {
        if ( tag.equals("entidade") ) { 
            String cod = getByName(tag).getStringValue();
            // An empty code clears the tooltip instead of looking up a designation for it.
            if (cod.length() > 0 )
               P07.getJComboBox_Entidade().setToolTipText( CTabelas.Entidades.getDesign(cod) ); 
            else
               P07.getJComboBox_Entidade().setToolTipText( "" ); 
        }
    }


    String on_xml( String tag )    {  
        String result = "";
        if ( tag.equals("area") ) { 
            String area = getByName(tag).getStringValue();
            // An empty code still yields the self-closed element "<area_d/>"; otherwise the code
            // is resolved through CTabelas.AreasQualif. Tags other than "area" and "entidade"
            // return "".
            if ( area.length()==0 )
                result += "<area_d/>\n";
            else    
               result += _lib.xml_encode( "area_d" , CTabelas.AreasQualif.getDesign(area) );
        }
        if ( tag.equals("entidade") ) { 
            String ent = getByName(tag).getStringValue();
            if ( ent.length()==0 )
                result += "<entidade_d/>\n";
            else    
               result += _lib.xml_encode( "entidade_d" , CTabelas.Entidades.getDesign(ent) );
        }
        return result;
    }



    CHValid_Grp validar( CHValid_Grp err_list ) {

        // When no group is passed in, a new one titled for this record is created and returned.
        if ( err_list == null )    err_list = new CHValid_Grp ( this , "Caracterização do Projecto" );

        extract();

        //
        //  Campos
        //
        if ( getByName("designacao").isEmpty() )
             err_list.add_msg( new CHValid_Msg("designacao","Designação - %o") );
        if ( getByName("elegivel").isEmpty() )
             err_list.add_msg( new CHValid_Msg("elegivel","Investimento Elegível - %o") );
        if ( getByName("area").isEmpty() )
             err_list.add_msg( new CHValid_Msg("area",P07.jLabel_Area.getText() + " - %o") );

        return err_list;
    }


}
