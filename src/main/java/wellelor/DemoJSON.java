/*
 * Holds one list of strings, stored by setA and returned by getA.
 */
package wellelor;

import java.util.List;

public class DemoJSON {
	
	private List<String> list;
	
	public void setA(List<String> list) {
		this.list=list;
	}
	
	public List<String> getA(){
		return this.list;
	}
}
