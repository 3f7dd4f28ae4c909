/*
 * Sets up the parameters page "Params" with a single year-of-application field. While doing so, it
 * disables the main frame's print, validate, clear, send and save menu entries. validar performs
 * no checks, and init fills in a default year.
 */
package fme;

class CBRegisto_Params_Noconfig extends CBRegisto {
    
    @Override
    public String getPagina() {return "Params";}

    /**
     * Field initialisers run before the constructor body, so P is already looked up when the null
     * check below reads it.
     */
    Frame_Params P = (Frame_Params) fmeFrame.Paginas.getPage("Params");

    CBRegisto_Params_Noconfig()  {

        this.tag = "Params";
        if (P == null) return;

        started  = true;

        Campos.add( new CHCampo_Text("ano_cand", P.getJTextField_AnoCand(), CFLib.VLD_ANO, this) );

        // desactiva acesso ao menus de acção
        fmeFrame.jMenuFile_Imprimir.setEnabled( false );
        fmeFrame.jMenuAccoes_ValidarPagina.setEnabled( false );
        fmeFrame.jMenuAccoes_Validar.setEnabled( false );
        fmeFrame.jMenuAccoes_Limpar.setEnabled( false );
        fmeFrame.jMenuAccoes_Enviar.setEnabled( false );

        // Save and Save As are disabled as well; nothing in this class enables any of these menu
        // entries again.
        fmeFrame.jMenuFile_Save.setEnabled( false );
        fmeFrame.jMenuFile_SaveAs.setEnabled( false );
        
    }

    /**
     * Returns the group passed in unchanged, which may be null, since no checks are made.
     */
    CHValid_Grp validar( CHValid_Grp err_list ) {
        //
        //    Não valida!!
        //
        return err_list;
    }

    void init() {
        // Overwrites ano_cand with a fixed default year through the field's setter.
        getByName( "ano_cand").setStringValue( "2007" );
    }
    

    void on_update( String tag ) {
        if ( tag.equals("sistema") )    {
            String sistema = getByName("sistema").getStringValue();
            if ( sistema.length() > 0 ) {
                if (sistema.equals("10")) {
                }
            }
        }
        if ( tag.equals("sistema") || tag.equals("modalidade") )    {
            String sistema = getByName("sistema").getStringValue();
            String modalidade = getByName("modalidade").getStringValue();
            if( !sistema.equals("20") ) {
                if (sistema.equals("10")) {

                }
                else if( modalidade.equals("") ) {

                }
            }
        }
    }
}
