/*
 * Holds the saved value and state of BRecordField.__init_ across a yield.
 */
package ballerina.bir;

public class BRecordField___init_Frame {
   public Object unused0;
   public Object saved;
   public int state;

}
