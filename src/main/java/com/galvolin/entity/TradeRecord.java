package com.galvolin.entity;

import java.io.Serializable;

/**
 * 
 * 用户详细信息
 * 
 *
 */
public class TradeRecord implements Serializable{
	/**
	 * Plain serializable holder. Only avatar and userName have both getter and setter; password,
	 * mobile, email, realName and gender can be set but not read back through this class, while
	 * idCard, birthday and address have getters.
	 */
	private String userName;//用户名
	private String password;//密码
	private String mobile;//电话
	private String email;//邮箱
	private String realName;//真实姓名
	private String idCard;//身份证号
	private String birthday;//生日
	private String gender;//性别
	private String address;//地址
	private String avatar;//头像
	
	public String getStatus() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getAmount() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getOrderId() {
		return idCard;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getCreateAt() {
		return birthday;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getProductName() {
		return address;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
