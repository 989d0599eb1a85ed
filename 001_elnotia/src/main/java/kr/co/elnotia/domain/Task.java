/*
 * Plain mutable bean for a task's id, title, content and enrollment date; its accessors do no
 * checks, so null is accepted for every field.
 */
package kr.co.elnotia.domain;

import java.util.Date;

// 할 일: Task.hbm.xml 이 엔티티 이름 Task, 식별자 id 로 매핑한다
public class Task {

	private Integer id;

	private String title;

	private String content;

	/**
	 * The service tests expect the service to set this on add and to reset it on update.
	 */
	private Date enrolled;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getEnrolled() {
		return enrolled;
	}

	public void setEnrolled(Date enrolled) {
		this.enrolled = enrolled;
	}
}
