/*
 * Declares a table type that inherits everything from CHTabela unchanged.
 */
package fme;

class CHTabelaSocios extends CHTabela {
}
