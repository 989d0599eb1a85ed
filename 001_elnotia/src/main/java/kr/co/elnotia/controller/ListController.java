/*
 * Renders "task/list" with the result of getTaskList() under the model key "taskList", the same
 * key the add, update and delete controllers fill, so one list view serves all four.
 */
package kr.co.elnotia.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.co.elnotia.task.service.TaskService;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ListController extends AbstractController {
	
	private TaskService taskService;

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return new ModelAndView("task/list")
				.addObject("taskList", taskService.getTaskList());
	}

}
