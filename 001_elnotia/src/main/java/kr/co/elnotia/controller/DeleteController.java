/*
 * Deletes the task named by the "id" request parameter, then renders "task/list" with a list
 * fetched after the deletion, so the removed task no longer appears.
 */
package kr.co.elnotia.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.co.elnotia.task.service.TaskService;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class DeleteController extends AbstractController {

	private TaskService taskService;

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	/**
	 * A missing or non-numeric "id" makes Integer.parseInt throw NumberFormatException before
	 * anything is deleted.
	 */
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// 작업 번호
		Integer id = Integer.parseInt(request.getParameter("id"));
		// 할 일 정보 삭제
		taskService.delete(id);
		// ModelAndView 구현체 반환
		return new ModelAndView("task/list")
			.addObject("taskList", taskService.getTaskList());
	}

	
}
