/*
 * Holds the saved value and state of BMapType.__init_ between a yield and its resume.
 */
package ballerina.bir;

public class BMapType___init_Frame {
   public Object unused0;
   public Object saved;
   public int state;

}
