/*
 * Creates tasks through Spring's form workflow: the constructor fixes the views, command type and
 * validator, and once binding and validation pass, onSubmit stores the task and returns the list
 * view with the refreshed task list.
 */
package kr.co.elnotia.controller;

import kr.co.elnotia.domain.Task;
import kr.co.elnotia.task.service.TaskService;
import kr.co.elnotia.validator.TaskValidator;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class AddController extends SimpleFormController {

	private TaskService taskService;

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	public AddController() {
		setFormView("task/add");
		setCommandClass(Task.class);
		setCommandName("task");
		setSuccessView("task/list");
		setValidator(new TaskValidator());
	}
	
	@Override
	protected ModelAndView onSubmit(Object command) throws Exception {
		Task task = (Task) command;
		taskService.add(task);
		return new ModelAndView(getSuccessView())
			.addObject("taskList", taskService.getTaskList());
	}
}
