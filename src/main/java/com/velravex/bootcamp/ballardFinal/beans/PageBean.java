/*
 * A view-scoped JSF bean that holds the selected page key and the HTML shown for it. choosePage
 * and submitForm rebuild pageContent from PageFactory and pass the key to the form handler. Then
 * they push a re-render to every session registered in the shared push group. selectedPage must be
 * set before either action runs, because PageFactory calls equals on it.
 */
package com.velravex.bootcamp.ballardFinal.beans;

import com.velravex.bootcamp.ballardFinal.PageFactory;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.icefaces.application.PushRenderer;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

@ManagedBean(name="pageBean")
@ViewScoped
public class PageBean implements Serializable {
	private static final long serialVersionUID = -7509420961117348069L;
	private static final String PUSH_GROUP = "myPage";
	
	/**
	 * A single Spring context, built when the class loads and shared by every instance; UserBean
	 * looks up its business objects here.
	 */
	public static final ApplicationContext appContext = new ClassPathXmlApplicationContext("springconfig/context/app-context.xml");
	
	@ManagedProperty(value="#{userBean}")
	private UserBean userBean = new UserBean();
	
	@ManagedProperty(value="#{formBean}")
	private FormHandlerBean formBean = new FormHandlerBean();
	
	private String selectedPage;
	private String pageContent;

	public PageBean() {
		// Joins the push group before the first render, so this session receives later renders
		// triggered from any session.
		PushRenderer.addCurrentSession(PUSH_GROUP);
		
		setSelectedPage("home");
		choosePage();
	}
	
	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public FormHandlerBean getFormBean() {
		return formBean;
	}

	public void setFormBean(FormHandlerBean formBean) {
		this.formBean = formBean;
	}
	
	public String getSelectedPage() {
		return selectedPage;
	}
	public void setSelectedPage(String selectedPage) {
		this.selectedPage = selectedPage;
	}
	
	public String choosePage() {
		// Generate page content text based on the selection
		pageContent = PageFactory.createPageContent(selectedPage);
		
		// Render the FormHandlerBean for the selected page
		formBean.renderFormForPage(selectedPage);
		
		// Push the changes to all clients
		PushRenderer.render(PUSH_GROUP);
		
		// A null outcome keeps JSF on the current view, so this view-scoped instance and its state
		// survive.
		return null;
	}
	
	public String getPageContent() {
		return pageContent;
	}
	
	public void setPageContent(String content) {
		
	}
	
	public String submitForm() {
		// Page text, then a paragraph tag, then the message the form handler returns for the
		// submitted page.
		pageContent = PageFactory.createPageContent(selectedPage) +
				"<p/>" + formBean.handleFormSubmit(selectedPage);
		
		// Push the changes to all clients
		PushRenderer.render(PUSH_GROUP);
		
		return null;
	}
}
