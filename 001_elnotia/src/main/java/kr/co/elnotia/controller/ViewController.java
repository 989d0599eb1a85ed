/*
 * Shows one task: parses the "id" parameter, fetches that task through TaskService.get and renders
 * "task/view" with it under the model key "task".
 */
package kr.co.elnotia.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.co.elnotia.domain.Task;
import kr.co.elnotia.task.service.TaskService;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ViewController extends AbstractController {
	
	private TaskService taskService;

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	/**
	 * A missing or non-numeric "id" throws NumberFormatException before any lookup.
	 */
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// 작업 번호
		Integer id = Integer.parseInt(request.getParameter("id"));
		Task task = taskService.get(id);
		return new ModelAndView("task/view")
				.addObject("task", task);
	}
}
