/*
 * One row of a form: a label and its content, both set once by the constructor.
 */
package com.velravex.bootcamp.ballardFinal;

public class FormRow {
	private String label;
	private String content;
	
	public FormRow(String label, String content) {
		this.label = label;
		this.content = content;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getContent() {
		return content;
	}
}
