/*
 * Year field with exactly the same rules and range as CFType_Ano.
 */
package fme;

class CFType_AnoCand extends CFType_Ano {
}
