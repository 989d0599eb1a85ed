/*
 * Edits an existing task: formBackingObject loads the task named by "id" so the "task/update" form
 * opens with its current values, Spring binds the submitted fields onto that object, TaskValidator
 * checks them, and onSubmit saves it and shows the refreshed list.
 */
package kr.co.elnotia.controller;

import javax.servlet.http.HttpServletRequest;

import kr.co.elnotia.domain.Task;
import kr.co.elnotia.task.service.TaskService;
import kr.co.elnotia.validator.TaskValidator;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

public class UpdateController extends SimpleFormController {

	private TaskService taskService;

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	public UpdateController() {
		setFormView("task/update");
		setCommandClass(Task.class);
		setCommandName("task");
		setSuccessView("task/list");
		setValidator(new TaskValidator());
	}


	// load the existing task as the form object
	@Override
	protected Object formBackingObject(HttpServletRequest request)
			throws Exception {
		// Without session form mode this also runs on submit, so the POST must carry "id" too; a
		// missing or non-numeric value throws NumberFormatException.
		Integer id = Integer.parseInt(request.getParameter("id"));
		return taskService.get(id);
	}

	

	// handle POST request
	@Override
	protected ModelAndView onSubmit(Object command) throws Exception {
		Task task = (Task) command;
		taskService.update(task);
		return new ModelAndView(getSuccessView())
				.addObject("taskList", taskService.getTaskList());
	}


}
