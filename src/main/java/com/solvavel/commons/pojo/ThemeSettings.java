/*
 * Holds one color theme's settings: theme name, a current-theme value, background, primary, text,
 * button text and button background colors, an id and a disabled flag. Every value is a String
 * stored as given, with no check of color format. Subscription carries one of these, and toString
 * prints all nine fields under the ClassPojo label.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

public class ThemeSettings implements Serializable {
	public String themeName;
	public String backgroundColor;
	public String primaryColor;
	public String id;
	public String buttonTextColor;
	/**
	 * Text, not a boolean; null means unset, and nothing here turns it into true or false.
	 */
	public String isDisabled;
	/**
	 * Kept as separate text from themeName; nothing here ties the two together.
	 */
	public String currentTheme;
	public String textColor;
	public String buttonBackGroundColor;
	public String getBackgroundColor() {
		return backgroundColor;
	}
	public String getButtonBackGroundColor() {
		return buttonBackGroundColor;
	}
	public String getButtonTextColor() {
		return buttonTextColor;
	}
	public String getCurrentTheme() {
		return currentTheme;
	}
	public String getId() {
		return id;
	}
	public String getIsDisabled() {
		return isDisabled;
	}
	public String getPrimaryColor() {
		return primaryColor;
	}
	public String getTextColor() {
		return textColor;
	}
	public String getThemeName() {
		return themeName;
	}
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public void setButtonBackGroundColor(String buttonBackGroundColor) {
		this.buttonBackGroundColor = buttonBackGroundColor;
	} 
	public void setButtonTextColor(String buttonTextColor) {
		this.buttonTextColor = buttonTextColor;
	}
	public void setCurrentTheme(String currentTheme) {
		this.currentTheme = currentTheme;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	public void setPrimaryColor(String primaryColor) {
		this.primaryColor = primaryColor;
	}
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Fields print in declaration order, not in the order of the getters above.
		builder.append("ClassPojo [themeName = ");
		builder.append(themeName);
		builder.append(", backgroundColor = ");
		builder.append(backgroundColor);
		builder.append(", primaryColor = ");
		builder.append(primaryColor);
		builder.append(", id = ");
		builder.append(id);
		builder.append(", buttonTextColor = ");
		builder.append(buttonTextColor);
		builder.append(", isDisabled = ");
		builder.append(isDisabled);
		builder.append(", currentTheme = ");
		builder.append(currentTheme);
		builder.append(", textColor = ");
		builder.append(textColor);
		builder.append(", buttonBackGroundColor = ");
		builder.append(buttonBackGroundColor);
		builder.append("]");
		return builder.toString();
	}
	
}
